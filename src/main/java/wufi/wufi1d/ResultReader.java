/*
 * Reads a little-endian binary simulation result by mapping the whole file read-only into one
 * ByteBuffer. The constructor checks a length-prefixed identification string and accepts a single
 * version. It then parses the header into a TData tree: names, climate info, grid coordinates,
 * material tables, control flags, surface parameters, initial fields and min/max values. After the
 * header the buffer sits at the first fixed-size data block. getNextData and getPrevData step
 * through these blocks, each read overwriting the one DataBlock that getPhi and getTeta return
 * values from. Every parser advances the same buffer position, so read order must match the byte
 * layout exactly.
 */
package wufi.wufi1d;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.StringTokenizer;

public class ResultReader
{
	private enum TClimateFormat
	{
		cfKLI,
		cfTRY,
		cfBIN,
		UNDEFINED;

		/**
		 * Maps a byte to the constant with that ordinal; any value outside the array, including
		 * negative bytes, raises the caught exception and gives UNDEFINED.
		 */
		static TClimateFormat convert(byte i)
		{
			try
			{
				return values()[i];
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				return UNDEFINED;
			}
		}
	}

	private enum TClimateType
	{
		ctWARMEST,
		ctCOLDEST,
		UNDEFINED;

		static TClimateType convert(byte i)
		{
			try
			{
				return values()[i];
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				return UNDEFINED;
			}
		}
	}

	private class VClimateInfo
	{
		String Name;
		TClimateType cType;
		TClimateFormat Format;

		/**
		 * The name is stored as a length byte followed by a fixed 255-byte field; all 255 bytes
		 * are consumed so the next field lines up, and only the first len bytes (0..255 after
		 * masking) form the name.
		 */
		public void read(ByteBuffer f) throws IOException
		{
			byte[] info = new byte[255];
			int len = f.get() & 0xFF;
			f.get(info);
			Name = new String(Arrays.copyOf(info,len));
			cType = TClimateType.convert(f.get());
			Format = TClimateFormat.convert(f.get());
		}
	}

	private class VControl
	{
		boolean lcalte, lcalfi, lcaldw, lhiac, lconv, lhiconv, lrv0, lrs0;
		double CalcTime;
		double StartTime;
		double StartView;
		double SysTime;

		/**
		 * Flags and times sit at different places in the header, so TData.read calls read after
		 * the materials and read2 only at the very end.
		 */
		public void read(ByteBuffer bb) throws IOException
		{
			lcalte = bb.get()!=0;
			lcalfi = bb.get()!=0;
			lcaldw = bb.get()!=0;
			lhiac = bb.get()!=0;
			lconv = bb.get()!=0;
			lhiconv = bb.get()!=0;
			lrv0 = bb.get()!=0;
			lrs0 = bb.get()!=0;
		}
		public void read2(ByteBuffer bb) throws IOException
		{
			CalcTime = bb.getDouble();
			StartTime = bb.getDouble();
			StartView = bb.getDouble();
			SysTime = bb.getDouble();
		}

	}

	private class VSurface
	{
		float alfa, sd, rabs, remis, frain, remisterr;
		boolean t4o;
		boolean lEmissionFromAirTemp;
		boolean lSplitAlfa;
		boolean lCounterraT4;

		/**
		 * Consumes 28 bytes, six floats then four flag bytes; TData reads the west instance before
		 * the east one.
		 */
		public void read(ByteBuffer f) throws IOException
		{
			alfa = f.getFloat();
			sd = f.getFloat();
			rabs = f.getFloat();
			remis = f.getFloat();
			frain = f.getFloat();
			remisterr = f.getFloat();
			t4o = f.get()!=0;
			lEmissionFromAirTemp = f.get()!=0;
			lSplitAlfa = f.get()!=0;
			lCounterraT4 = f.get()!=0;
		}
	}

	private class VMaterial
	{
		String Name;

		long color;
		float rho;
		float por;
		float cap;
		float wf;
		int nsor;
		float[][] sortab;
		int[] nfk=new int[2];
		float[][] fktab1, fktab2;
		int nla;
		float[][] alatab;
		int nmy;
		float[][] amytab;

		/**
		 * Each table is an int count followed by that many rows; checkCount rejects a count whose
		 * rows would not fit in the remaining bytes, e.g. 12 bytes per sorption row of three
		 * floats.
		 */
		public void read(ByteBuffer f) throws IOException
		{
			int len = checkCount(f.getInt(), 0, 1, f);
			byte[] name = new byte[len];
			f.get(name);
			Name = new String(name);

			// A 32-bit signed int is widened, so a value with its top bit set becomes a negative
			// long.
			color = f.getInt();
			rho = f.getFloat();
			por = f.getFloat();
			cap = f.getFloat();
			wf = f.getFloat();

			nsor = checkCount(f.getInt(), 0, 3*4, f);
			sortab = new float[nsor][3];
			for(int i=0; i<nsor; i++)
				for(int j=0; j<3; j++)
					sortab[i][j] = f.getFloat();

			nfk[0] = checkCount(f.getInt(), 0, 2*4, f);
			fktab1 = new float[nfk[0]][2];
			for(int i=0; i<nfk[0]; i++)
				for(int j=0; j<2; j++)
					fktab1[i][j] = f.getFloat();

			nfk[1] = checkCount(f.getInt(), 0, 2*4, f);
			fktab2 = new float[nfk[1]][2];
			for(int i=0; i<nfk[1]; i++)
				for(int j=0; j<2; j++)
					fktab2[i][j] = f.getFloat();

			nla = checkCount(f.getInt(), 0, 2*4, f);
			alatab = new float[nla][2];
			for(int i=0; i<nla; i++)
				for(int j=0; j<2; j++)
					alatab[i][j] = f.getFloat();

			nmy = checkCount(f.getInt(), 0, 2*4, f);
			amytab = new float[nmy][2];
			for(int i=0; i<nmy; i++)
				for(int j=0; j<2; j++)
					amytab[i][j] = f.getFloat();
		}
	}

	private class VMinMax
	{
		double	TeMin,TeMax,UMin,UMax,FiMin,FiMax,HeatFluxMax,FiFluxMax;
		float[] atemin, atemax, afimin, afimax, aumin, aumax;
		TData owner;

		public VMinMax(TData owner)
		{
			this.owner = owner;
		}

		public void read(ByteBuffer bb) throws IOException
		{
			TeMin = bb.getDouble();
			TeMax = bb.getDouble();
			UMin = bb.getDouble();
			UMax = bb.getDouble();
			FiMin = bb.getDouble();
			FiMax = bb.getDouble();
			HeatFluxMax = bb.getDouble();
			FiFluxMax = bb.getDouble();
			// The per-node arrays are present only when FHeaderSize exceeds the current position
			// by more than 16; their length ni+1 comes through the outer FData field, which must
			// already point at the TData being read.
			if (owner.owner.FHeaderSize - bb.position()>16)
			{
				bb.getLong(); // the byte size of the arrays below
				int k = FData.ni+1;
				atemin=new float[k];
				atemax=new float[k];
				afimin=new float[k];
				afimax=new float[k];
				aumin=new float[k];
				aumax=new float[k];
				for(int i=0; i<k; i++) atemin[i] = bb.getFloat();
				for(int i=0; i<k; i++) atemax[i] = bb.getFloat();
				for(int i=0; i<k; i++) afimin[i] = bb.getFloat();
				for(int i=0; i<k; i++) afimax[i] = bb.getFloat();
				for(int i=0; i<k; i++) aumin[i]  = bb.getFloat();
				for(int i=0; i<k; i++) aumax[i]  = bb.getFloat();
			}
		}
	}

	private class TData
	{
		String FName;
		String FTitle;

		VClimateInfo FClimateInfo;
		int ni, nks;
		VControl control;
		VSurface west, east;
		VMinMax minmax;
		float[] x;
		int[] ks;
		VMaterial[] FM;

		float[] te, fi;

		DataBlock FCDB;
		private ResultReader owner;

		/**
		 * Creates every sub-reader once; the public constructor adds the owner link that
		 * VMinMax.read needs for FHeaderSize.
		 */
		private TData()
		{
			FClimateInfo = new VClimateInfo();
			FCDB = new DataBlock();
			control = new VControl();
			west = new VSurface();
			east = new VSurface();
			minmax = new VMinMax(this);
		}

		public TData(ResultReader owner)
		{
			this();
			this.owner = owner;
		}

		public void read(ByteBuffer bb) throws IOException
		{
			// Name and title share one 255-byte field: with lname 5 and ltitle 3 the name is bytes
			// 0..4 and the title bytes 6..8, skipping one separator byte.
			short lname = bb.getShort();
			short ltitle = bb.getShort();
			byte[] namtit = new byte[255];
			bb.get(namtit);
			FName = new String(namtit,0,lname);
			FTitle = new String(namtit,lname+1,ltitle);
			FClimateInfo.read(bb);
			ni = checkCount(bb.getInt(), 1, 4, bb);
			x = new float[ni];
			ks = new int[ni];

			for(int i=0; i<ni; i++) x[i] = bb.getFloat();
			// ks is only filled from index 1, so ks[0] stays 0.
			for(int i=1; i<ni; i++) ks[i] = bb.getInt();
			nks = checkCount(bb.getInt(), 0, 4, bb);

			// allocate sizes its arrays from FData.ni and FData.nks, so both counts must be read
			// first and FData must already refer to this object.
			FCDB.allocate();

			FM = new VMaterial[nks];

			for(int k=0; k<nks; k++)
			{
				FM[k] = new VMaterial();
				FM[k].read(bb);
			}

			control.read(bb);
			west.read(bb);
			east.read(bb);
			// One int between the surface records and the initial fields is skipped.
			bb.getInt();

			// Only indices 1..ni-1 come from the data; entries 0 and ni stay 0.
			te = new float[ni+1];
			fi = new float[ni+1];
			for(int i=1; i<ni; i++) te[i] = bb.getFloat();
			for(int i=1; i<ni; i++) fi[i] = bb.getFloat();

			minmax.read(bb);
			control.read2(bb);
		}

		public void readData(ByteBuffer bb) throws IOException
		{
			FCDB.readData(bb);
		}
	}

	/**
	 * One time-step record: a 64-byte info part, ni-1 triples of floats and nks+1 pairs of floats,
	 * read in that order.
	 */
	class DataBlock
	{
		VCDBInfo info = new VCDBInfo();
		Vtewfi[] scal;
		Vtefi[] flux;

		int size()
		{
			// With ni 10 and nks 2 this gives 64 + 9*12 + 3*8 = 196 bytes.
			return info.size() + scal.length*3*4  + flux.length*8;
		}

		public void allocate()
		{
			scal = new Vtewfi[FData.ni-1];
			for(int i=0; i<scal.length; i++) scal[i] = new Vtewfi();
			flux = new Vtefi[FData.nks+1];
			for(int i=0; i<flux.length; i++) flux[i] = new Vtefi();
		}

		class Vtewfi
		{
			float te;
			float w;
			float fi;

			public void readData(ByteBuffer bb) throws IOException
			{
				te = bb.getFloat();
				w = bb.getFloat();
				fi = bb.getFloat();
			}
		}

		class Vtefi
		{
			float h;
			float m;

			public void readData(ByteBuffer bb) throws IOException
			{
				h = bb.getFloat();
				m = bb.getFloat();
			}
		}

		class VCDBInfo
		{
			/**
			 * Sixteen floats, 64 bytes, which is what size() reports.
			 */
			float ctim,ierr,convte,reste,convfi,resfi,FPRain,FRRain,raw,rae,rainw,raine,tew,tee,fiw,fie;

			public void readData(ByteBuffer bb) throws IOException
			{
				ctim = bb.getFloat();
				ierr = bb.getFloat();
				convte = bb.getFloat();
				reste = bb.getFloat();
				convfi = bb.getFloat();
				resfi = bb.getFloat();
				FPRain = bb.getFloat();
				FRRain = bb.getFloat();
				raw = bb.getFloat();
				rae = bb.getFloat();
				rainw = bb.getFloat();
				raine = bb.getFloat();
				tew = bb.getFloat();
				tee = bb.getFloat();
				fiw = bb.getFloat();
				fie = bb.getFloat();
			}

			public int size()
			{
				return 64;
			}
		}

		public void readData(ByteBuffer bb) throws IOException
		{
			info.readData(bb);
			for(int i=0; i<scal.length; i++)
				scal[i].readData(bb);
			for(int i=0; i<flux.length; i++)
				flux[i].readData(bb);
		}
	}

	/**
	 * The first data block starts at FHeaderPos + FHeaderSize, the offset that reset and
	 * getPrevData seek to.
	 */
	private FileChannel fc;
	private String FFileName;
	private TVersion FVersion;
	private int FPosFilmParameter;
	private long FHeaderSize;
	private long FHeaderPos;
	private long FMinMaxPos;
	private long FUserPropSize;
	private int FFieldSize;
	private long FFluxSize;
	private long FDataBlockSize;
	private TData FData;
	long FDataPos;

	private ByteBuffer bb;
	public int getNumberOfElements()
	{
		return FData.ni;
	}


	private static String Trans(String s)
	{
		return s;
	}

	private static String Trans(String s, Object... c)
	{
		return String.format(s,c);
	}

	/**
	 * Throws when n is below min or its elements need more bytes than remain; the multiplication
	 * is done in long so a huge count cannot overflow into a small product.
	 */
	private static int checkCount(int n, int min, int elementSize, ByteBuffer bb) throws IOException
	{
		if (n < min || (long)n * elementSize > bb.remaining())
			throw new IOException(Trans("Invalid element count: %d", n));
		return n;
	}

	private static String Version2String(TVersion Version)
	{
		return String.format("%d.%d.%d",Version.major, Version.minor, Version.release);
	}

	public ResultReader(File file) throws IOException, EUnknownVersion
	{
		FVersion = new TVersion(0);
		FFileName = file.getPath();
		FileInputStream fis = new FileInputStream(file);
		try
		{
			fc = fis.getChannel();
			// The mapping stays valid after the stream and its channel are closed, so only the
			// buffer is kept.
			bb = fc.map(FileChannel.MapMode.READ_ONLY,0, fc.size());
		}
		finally
		{
			fis.close();
		}
		bb.order(ByteOrder.LITTLE_ENDIAN);
		readHeader(bb);
	}

	public ResultReader(String FileName) throws Exception
	{
		this(new File(FileName));
	}

	public void readHeader334(ByteBuffer bb) throws IOException
	{
		FHeaderPos = bb.position();

		FPosFilmParameter = bb.getInt();
		FUserPropSize = bb.getLong();
		FHeaderSize = bb.getLong();
		FMinMaxPos = bb.getLong();

		FData = new TData(this);
		FData.read(bb);

		FFieldSize = (FData.ni-2)*3*4;
		FFluxSize = (FData.nks+1)*2*4;
		FDataBlockSize = FFieldSize + FFluxSize;

		// Block stepping and counting use this size, which includes the 64-byte info record.
		FDataBlockSize = FData.FCDB.size();
	}

	void readHeader(ByteBuffer bb) throws IOException, EUnknownVersion
	{
		String sident = "@WUFI-SOFT:WUFISIMULATION VERSION:";
		// The length byte is signed, so lengths above 127 read as negative and are rejected.
		byte b = (byte)checkCount(bb.get(), 0, 1, bb);
		byte[] s = new byte[b];
		bb.get(s);

		StringBuffer sb = new StringBuffer(new String(s));
		// The text must begin with the identifier; the rest must be exactly three dot-separated
		// numbers, otherwise the version stays 0 and EUnknownVersion is thrown.
		int p = sb.indexOf(sident);
		if (p==0)
		{
			sb = sb.delete(0, sident.length());
			StringTokenizer st = new StringTokenizer(sb.toString(),".");
			if (st.countTokens() ==3)
			{
				short major = Short.valueOf(st.nextToken());
				short minor = Short.valueOf(st.nextToken());
				short release = Short.valueOf(st.nextToken());
				FVersion = new TVersion(major,minor,release,(short)0);
			}
			// version 3.3.4.0
			if (FVersion.qw == 844437815296000L)
				readHeader334(bb);
			else throw new EUnknownVersion(Version2String(FVersion));
			// Marks the start of the first data block, used by getNDataBlocks.
			FDataPos = bb.position();
		}
		else throw new IOException(Trans("Unknown File ID: %s", new String(s)+".\n")+Trans("Can not read file %s.", FFileName));
	}

	public void readData334(ByteBuffer bb) throws IOException
	{
		FData.readData(bb);
	}

	public boolean getNextData()
	{
		// A block is read only when all of it fits before the end of the buffer; false means the
		// end was reached or reading failed.
		if (bb.capacity()>=bb.position() + (int)FDataBlockSize)
		{
			try
			{
				readData334(bb);
				return true;
			}
			catch (IOException e)
			{
				return false;
			}
		}
		else return false;
	}
	public boolean getPrevData()
	{
		int pos = bb.position();
		// The position sits just after the last block read, so going back two blocks reaches the
		// start of the one before it; if that falls before the first block, the first block is
		// re-read and false is returned.
		bb.position(pos-2*(int)FDataBlockSize);
		boolean result = bb.position()>=FHeaderSize+FHeaderPos;
		try
		{
			if (result)
			{
				readData334(bb);
			}
			else
			{
				bb.position((int)(FHeaderSize + FHeaderPos));
				readData334(bb);
			}
			return result;
		} catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public void reset()
	{
		// The next getNextData call then reads the first block.
		bb.position((int)(FHeaderSize + FHeaderPos));
	}

	public VMaterial getMaterial(int Index)
	{
		// The index is 1-based: 1..nks give FM[0..nks-1], anything else gives null.
		if (Index>0 && Index<=FData.nks)
			return FData.FM[Index-1];
		else return null;
	}


	public int getNDataBlocks()
	{
		int cp = bb.position();
		bb.position((int)FDataPos);
		int fp = bb.position();
		// Counts whole blocks from the first block to the end, e.g. 1000 remaining bytes of
		// 196-byte blocks give 5; the caller's position is restored.
		int result = (bb.capacity()-fp)/(int)FDataBlockSize;
		bb.position(cp);
		return result;
	}

	public float getPhi(int index)
	{
		// The index runs over 0..ni-2 and the value is from the most recently read block.
		return FData.FCDB.scal[index].fi;
	}
	public float getTeta(int index)
	{
		return FData.FCDB.scal[index].te;
	}

	class EUnknownVersion extends Exception
	{
		EUnknownVersion(String Version)
		{
			super(Trans("Unknown file version: %s", Version));
		}
	};

}
