package wufi.wufibio;

import de.syvalio.types.wufi1d.CaseType;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.swing.tree.MutableTreeNode;

import wufi.util.Formats;
import wufi.util.IniFile;
import wufi.wufi1d.Core;
import wufi.wufi1d.CoreData;
import wufi.wufi1d.SourceData;
import wufi.wufi1d.UpdateListener;
import wufi.wufibio.gui.model.ResultsXYDataset;
import wufi.wufibio.transform.Fi2Growth;
import wufi.wufibio.transform.Te2Fi;

/**
 * Implementation of {@link CoreData} for WUFIBio project.
 *
 */
public class CoreData_WUFIBio extends Observable implements
		CoreData,
		WUFIBioData,
		UpdateListener{

	/*
	 * Core data
	 */
	/** Coordinates */
	private static final double[] grid = new double[]{
		-0.0000428600,0.0000428600,0.0001304200,0.0002198700,0.0003112600,
		0.0004046200,0.0005000000,0.0005833300,0.0006666700,0.0007500000,
		0.0008333300,0.0009166700,0.0010000000,0.0010856300,0.0011767800,
		0.0012738000,0.0013770700,0.0014869900,0.0016039900,0.0017285200,
		0.0018610700,0.0020021600,0.0021523300,0.0023121700,0.0024823100,
		0.0026634100,0.0028561700,0.0030613400,0.0032797200,0.0035121700,
		0.0037595900,0.0040229400,0.0043032500,0.0046016200,0.0049192000,
		0.0052572300,0.0056170300,0.0060000000,0.0063829700,0.0067427700,
		0.0070808000,0.0073983800,0.0076967500,0.0079770600,0.0082404100,
		0.0084878300,0.0087202800,0.0089386600,0.0091438300,0.0093365900,
		0.0095176900,0.0096878300,0.0098476700,0.0099978400,0.0101389300,
		0.0102714800,0.0103960100,0.0105130100,0.0106229300,0.0107262000,
		0.0108232200,0.0109143700,0.0110000000,0.0110857100,0.0111780300,
		0.0112774800,0.0113846000,0.0115000000,0.0115953800,0.0116887400,
		0.0117801300,0.0118695800,0.0119571400,0.0120428600			};
	/** Number nodes for x<0 direction */
	private static final int NXH = (grid.length-1)/2;
	/** Node positions */
	private static final int[] ks={	1,1,1,1,1,1,1,1,1,1,1,1,
		2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,
		2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,
		1,1,1,1,1,1,1,1,1,1,1,1 					};
	/** Densities */
	private static final double[] rho = {65.0, 1150};
	/** Porosities */
	private static final double[] por = {0.001, 0.72,};
	/** Heat storage capacities */
	private static final double[] cap = {0, 0};
	/** Moisture independent or dependent thermal properties */
	private static final boolean[] nofi = {false, false};
	// general:
	/** Temperature transport enable */
	private static final boolean lcalte = false;
	/** Moisture transport enable */
	private static final boolean lcalfi = true;
	/** Thawing transport enable */
	private static final boolean lcaldw = false;
	/** Sources/sinks enable at x<0 */
	private static final boolean lhiac = true;
	/** Sources/sinks via convection */
	private static final boolean lconv = true;
	/** Sources/sinks via evaporation */
	private static final boolean lhiconv = false;
	/** Enable radiation at x<0 */
	private static final boolean lrv0 = false;
	/** Enable radiation at x>0 */
	private static final boolean lrs0 = false;
	/** Koefficient via temperature at x<0 */
	private static final boolean lats = false;
	/** Number points at x<0 */
	private static final int atn = 0;
	/** Number points at x>0 */
	private static final int atm = 0;
	/** Outside pressure */
	private static final double press = 93300.0;
	/*
	 * Outside conditions
	 */
	/** Emissivity outside at x<0 */
	private static final double alfaw = 1E30;
	/** Solar irradiation outside at x<0 */
	private static final double sdw  = 0.0;
	/** Absorption coefficient via solar irradiation at x<0 */
	private static final double rabsw  = 0.0;
	/** Reemission coefficient/emission coefficient at x<0 */
	private static final double remisw  = 0.0;
	/** Rain coefficient at x<0 */
	private static final double rainw  = 0.0;
	/** Use radiation over outside temperature at x<0 */
	private static final boolean low  = true;
	/** Include radiation at x<0 */
	private static final boolean lradiw  = false;
	/** Use t^4 outside temperature at x<0 */
	private static final boolean lt4w  = false;
	/** Emissivity outside at x>0 */
	private static final double alfae  = 1E30;
	/** Solar irradiation at x>0 */
	private static final double sde  = 0.0;
	/** Absorption coefficient via solar irradiation at x>0 */
	private static final double rabse  = 0.0;
	/** Reemission coefficient/emission coefficient at x>0 */
	private static final double remise  = 0.0;
	/** Rain coefficient at x>0 */
	private static final double raine  = 0.0;
	/** Use radiation over outside temperature at x>0 */
	private static final boolean loe  = false;
	/** Include radiation at x>0 */
	private static final boolean lradie  = false;
	/** Use t^4 outside temperature at x>0 */
	private static final boolean lt4e  = false;
	
	/*
	 * material props
	 */
	/** Information on moisture content */
	private final double[][][] mstg = {{new double[]{}, new double[]{}}, 
		{{0.000, 0.100, 0.500, 0.600, 0.750, 0.800, 0.850, 0.900, 0.950, 1.000}, 
		{0.000,69.000,161.00,173.00,184.00,230.00,350.00,580.00,700.00,920.00}}};
	/** Water vapor resistance factor */
	private final double[][][] mu = { { { 0.000, 0.750, 0.800, 0.850, 0.920, 
		1.000 },{ 2000.000, 300.000, 100.000, 15.000, 5.000, 1.000 } }, 
		{ { 0 }, { 1 } } };
	/** Mass ratio of sorbed water */
	private final double[][] lamw_stat = {{0}, {0}};
	
	/** Empty table returned for properties that are not used */
	private final double[][] unused = new double[2][0];
	
	/**
	 * Static and shared by all instances. Names read by updateDataFromIni replace entries for
	 * every case.
	 */
	public static final Map<String, String> Iso_name = new HashMap<String, String>();
	static {
		Iso_name.put("class0", "class0");
		Iso_name.put("class1", "class1");
		Iso_name.put("class2", "class2");
		Iso_name.put("class3", "classk");
	}

	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoK_a = new double[]{0.128324, 0.128324, 0.128324, 0.140880};
	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoK_b = new double[]{30, 30, 30, 30};
	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoK_c = new double[]{69, 75, 78.29, 79};

	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoW_a = new double[]{0.123766, 0.123766, 0.123766, 0.123766};
	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoW_b = new double[]{30, 30, 30, 30};
	/** Parameters for temperature/relative humidity isopleths */
	private final double[] IsoW_c = new double[]{69, 75, 78.29, 79};

	/** Delta w**/
	private final Double[][][] dw = {{{0.06, 1.0}, {0.10, 2.0}, {0.13, 3.0}, {0.17, 4.0}, {0.21, 5.0}}, 
									{{0.06, 1.0}, {0.10, 2.0}, {0.13, 3.0}, {0.17, 4.0}, {0.21, 5.0}}, 
									{{0.06, 1.0}, {0.10, 2.0}, {0.13, 3.0}, {0.17, 4.0}, {0.21, 5.0}}, 
									{{0.03, 1.0}, {0.09, 2.0}, {0.13, 3.0}, {0.19, 4.0}}};

	/** Climate data */
	private List<List<Double>> cliData;
	/**
	 * -1 until a climate is assigned. getBoundaryConditions treats it like an out-of-range index.
	 */
	private int cliIndex = -1;

	/** Calculate core */
	private Core core;
	
	/** Initial phi */
	private double initialPhi = 0.5;
	
	/** Substrate class */
	private int substrateClass = 0;


	/*
	 * Results data
	 */
	private final List<SporeDataListener> sporeDataListeners = new ArrayList<SporeDataListener>();
	
	/**
	 * Water content at node NXH, one entry per performed step.
	 */
	private final List<Double> wc = new ArrayList<Double>();
	/**
	 * One entry per climate record, from updateCriticalWaterContent.
	 */
	private final List<Double> criticalWaterContent = new ArrayList<Double>();
	/**
	 * Running total of growth. Each entry is the value of dudt after that step.
	 */
	private final List<Double> growth = new ArrayList<Double>();

	/** Mold growth */
	private double dudt = 0;
	/** Previous time */
	private double pt = 0;
	/** Results array: 0-t[d], 1-Te[C], 2-rhi[%] */
	private final List<List<Double>> results = new ArrayList<List<Double>>(3);

	
	/*
	 * Transfer functions
	 */
	/** transfer T -> rh for moisture storage capacity */
	private final Te2Fi transK = new Te2Fi(new Double[]{IsoK_a[substrateClass], IsoK_b[substrateClass], IsoK_c[substrateClass]});
	/** transfer T -> rh for moisture content (interpolation coeffs for freezing curve) */
	private final Te2Fi transW = new Te2Fi(new Double[]{IsoW_a[substrateClass], IsoW_b[substrateClass], IsoW_c[substrateClass]});
	/** transfer rh -> growth coefficient */
	private final Fi2Growth transFi = new Fi2Growth(new Double[][]{});


	/*
	 * Dataset of multiple cases
	 */
	/** Mold growth */
	private ResultsXYDataset dataSet_MG;
	/** Mold index */
	private ResultsXYDataset dataSet_MI;
	/**
	 * Other cases linked to this one. Duplicates are rejected using equals.
	 */
	private final List<WUFIBioData> data = new ArrayList<WUFIBioData>();


	/**
	 * Set only once onClimateUpdated has run.
	 */
	private boolean climateAssigned;
	/** Tree node */
	private MutableTreeNode treeNode;
	/** Case type */
	private CaseType caseType;
	
	/** Dataset color */
	private Color color;

	/**
	 * Property change listeners are registered here. This class itself never fires a property
	 * change.
	 */
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	@Override
	public void addUpdateListener(UpdateListener listener) {
		core.addUpdateListener(listener);
	}

	@Override
	public void removeUpdateListener(UpdateListener listener) {
		core.removeUpdateListener(listener);
	}
	
	/**
	 * Leaves core null. setInitialPhi, the climate callbacks and addUpdateListener all use core
	 * without a null check, so they must not be called afterwards.
	 */
	@Override
	public void removeUpdateListeners() {
		if(core != null)
			core.removeUpdateListeners();
		core = null;
	}

	@Override
	public void addSporeDataListener(SporeDataListener listener) {
		sporeDataListeners.add(listener);
	}

	@Override
	public void removeSporeDataListener(SporeDataListener listener) {
		sporeDataListeners.remove(listener);
	}

	@Override
	public void removeSporeDataListeners() {
		sporeDataListeners.clear();
	}

	/**
	 * Values outside 0..3 fall back to class 0. The transfer coefficients must be replaced before
	 * updateCriticalWaterContent runs, because it and updateGrowth read transK, transW and
	 * transFi.
	 */
	@Override
	public void setSubstrateClass(int sclass) {
		int substrateClass = sclass;
		if(substrateClass < 0 || substrateClass > 3)
			substrateClass = 0;

		this.substrateClass = substrateClass;
		if(caseType != null)
			caseType.setSubstrateClass(substrateClass);

		transK.setCoefficients(new Double[]{IsoK_a[substrateClass], IsoK_b[substrateClass], IsoK_c[substrateClass]});
		transW.setCoefficients(new Double[]{IsoW_a[substrateClass], IsoW_b[substrateClass], IsoW_c[substrateClass]});
		
		transFi.setCoefficients(dw[substrateClass]);

		// Old curves are cleared and announced under the core lock, so listeners never see values
		// from the previous class.
		synchronized (Core.LOCK_OBJECT) {
			criticalWaterContent.clear();
			fireCriticalWaterContentChanged();
			
			growth.clear();
			fireGrowthChanged();
		}
		updateCriticalWaterContent();
	}
	
	@Override
	public int getSubstrateClass(){
		return substrateClass;
	}

	@Override
	public boolean isClimateAssigned() {
		return climateAssigned;
	}

	@Override
	public MutableTreeNode getTreeNode() {
		return treeNode;
	}

	@Override
	public void setTreeNode(MutableTreeNode treeNode) {
		this.treeNode = treeNode;
	}

	@Override
	public double getInitialPhi() {
		return initialPhi;
	}

	@Override
	public void setInitialPhi(double value) {
		// Requires caseType and core to be set. Changing the initial humidity restarts the
		// calculation.
		initialPhi = value;
		caseType.setInitialPhi(value);
		core.stop();
		core.execute();
	}

	/**
	 * The three result lists must exist before any step is recorded.
	 */
	public CoreData_WUFIBio(IniFile ini) {
		results.add(new ArrayList<Double>());
		results.add(new ArrayList<Double>());
		results.add(new ArrayList<Double>());
		
		Config config = Config.getInstance();
		initialPhi = config.getInitialRHValue().doubleValue();
		
		// Update properties from ini file
		updateDataFromIni(ini);
		// Runs after the ini values are loaded, so the transfer functions pick up the ini
		// coefficients instead of the field defaults. cliData is still null here, so no core is
		// needed yet.
		setSubstrateClass(config.getSubstrateClass());
		core = new Core(System.out, this);
		core.addUpdateListener(this);
	}

	@Override
	/** Coordinates are set in the beginning of the core. It is not allowed to adapt grid spacing */
	public double[] getX() { return grid; }
	@Override
	public double getR0() { return -1; };

	@Override
	/** Node positions */
	public int[] getKs() { return ks; }
	@Override
	/** Do not use Advanced Time Step Controller (ATSC) stages */
	public int getATSCStage() { return 0; }
	@Override
	/** Enable temperature transport */
	public boolean getCalcTe() { return lcalte; }
	@Override
	/**	Enable moisture transport */
	public boolean getCalcFi() { return lcalfi; }
	@Override
	/** Disable moisture transport by water flow (only) */
	public boolean getCalcDw() { return lcaldw; }
	@Override
	/** Sources/sinks enabled at surface x<0 */
	public boolean getHiac() { return lhiac; }
	@Override
	/** Sources/sinks at the surface via convection */
	public boolean getConv() { return lconv; }
	@Override
	/** Sources/sinks at the surface via evaporation */
	public boolean getHiConv() { return lhiconv; }
	@Override
	/** Do not use heat of evaporation */
	public boolean getUseHeatOfEvap() { return false; }
	@Override
	/** Do not use heat of fusion */
	public boolean getUseHeatOfFusion() { return false; }
	@Override
	/** Do not use Advanced Time Step Controller (ATSC) */
	public boolean getUseATSC() { return false; }
	@Override
	/** Do not use number of time step using ATSC */
	public int getATSCSteps() { return 0; };
	@Override
	/** Do not use emission coefficient at surface */
	public double getAlfaW() { return alfaw; }	
	@Override
	/** Outside pressure */
	public double getPress() { return press; }	
	@Override
	/** Solar irradiation at surface (x<0) */
	public double getSdW() { return sdw; }
	@Override
	/** Absorption coefficient at surface (x<0) */
	public double getRabsW() { return rabsw; }
	@Override
	/** Reemission coefficient at surface (x<0) */
	public double getRemisW() { return remisw; }
	@Override
	/** Rain at surface (x<0) */
	public double getRainW() { return rainw; }	
	@Override
	/** Use temperature from file at surface (x<0)*/
	public boolean getIsOutW() { return low; }
	@Override
	/** Do not use solar irradiation at surface (x<0) */
	public boolean getRadInclW() { return lradiw; }
	@Override
	/** Do not use t^4 outside temperature at surface (x<0) */
	public boolean getUseT4W() { return lt4w; }
	@Override
	/** Do not use emission coefficient at surface (x>0) */
	public double getAlfaE() { return alfae; }	
	@Override
	/** Solar irradiation at surface (x>0) */
	public double getSdE() { return sde; }
	@Override
	/** Absorption coefficient at surface (x>0) */
	public double getRabsE() { return rabse; }
	@Override
	/** Reemission coefficient at surface (x>0) */
	public double getRemisE() { return remise; }
	@Override
	/** Rain at surface (x>0) */
	public double getRainE() { return raine; }	
	@Override
	/** Use density distribution from the start of calculation (x>0) */
	public boolean getIsOutE() { return loe; }
	@Override
	/** Do not use solar irradiation at surface (x>0) */
	public boolean getRadInclE() { return lradie; }
	@Override
	/** Do not use t^4 outside temperature at surface (x>0) */
	public boolean getUseT4E() { return lt4e; }
	@Override
	/** Heat storage capacity in the material. Not used */
	public double getCap(int imat) { return cap[imat]; 	}
	@Override
	/** WUFIBio uses freezing curve to get calculate moisture storage capacity */
	public int getNks() { return 2; }
	@Override
	/** Density */
	public double getRho(int i) { return rho[i]; }
	@Override
	/** Porosity */
	public double getPor(int i) { return por[i]; }
	@Override
	/** Information on moisture depending thermal properties */
	public boolean getNoFi(int imat) { return nofi[imat]; }
	@Override
	/** Information on moisture content */
	public double[][] getMstg(int imat) { return mstg[imat]; }
	@Override
	/** Surface wind effect on resistance factor for water vapor */
	public double[][] getMu(int imat) { return mu[imat]; }
	@Override
	/** Not Used */
	public double[][] getEnt(int imat) { return unused; }
	@Override
	/** Mass ratio of sorbed water */
	public double[][] getLamW(int imat) { return lamw_stat; }
	@Override
	/** Not Used */
	public double[][] getLamT(int imat) { return unused; }
	@Override
	/** Not Used */
	public double[][] getFKS(int imat) { return unused; }
	@Override
	/** Not Used */
	public double[][] getFKR(int imat) { return unused; }
	@Override
	/** Do not provide any source data */
	public int getNSources(){	return 0;	}
	@Override
	/** Do not provide any source data */
	public SourceData getSource(int iSource) { return null; }

	/**
	 * Supplies one climate record per call and advances cliIndex. Returns without writing anything
	 * unless cliData holds exactly three series (time in hours, temperature, relative humidity).
	 * The step length is the gap to the next time entry, converted from hours to seconds. For
	 * example, times 0, 1, 3 at index 1 give (3-1)*3600 = 7200 s. The last record has no
	 * successor, so it uses 3600 s.
	 */
	@Override
	public void getBoundaryConditions(Core core, DoubleBuffer bc) {
		if(cliData == null || cliData.size() != 3)
			return;
		
		List<Double> tv = cliData.get(0);
		List<Double> tev = cliData.get(1);
		List<Double> fiv = cliData.get(2);

		if(cliIndex > -1 && cliIndex < tv.size()){
			double time = 3600;
			if(cliIndex < tv.size()-1){
				double dt = tv.get(cliIndex+1) - tv.get(cliIndex);
				time = dt*3600; // seconds
			}
			double te_bc = tev.get(cliIndex);
			double fi_bc = fiv.get(cliIndex);
			bc.put(Core.BC_TIME, time);
			bc.put(Core.BC_TETAW, te_bc);
			bc.put(Core.BC_FIW, fi_bc);

			// The same temperature and humidity are written to both surfaces, x<0 and x>0.
			bc.put(Core.BC_TETAE, te_bc);
			bc.put(Core.BC_FIE, fi_bc);

			bc.put(Core.BC_ALFAW, alfaw);
			bc.put(Core.BC_ALFAE, alfae);		
			cliIndex++;
		}else{
			bc.put(Core.BC_TIME, 0);
			cliIndex = 0;
		}
	}
	
	/**
	 * Derives one critical water content per climate temperature. The isopleth transK turns the
	 * temperature into a humidity, and core.soriso converts that humidity into water content.
	 * Requires core to be set whenever cliData is non-null.
	 */
	public void updateCriticalWaterContent(){
		synchronized (Core.LOCK_OBJECT) {
			criticalWaterContent.clear();
			if(cliData != null){
				List<Double> te = cliData.get(1);
				// dwdfi is a slice starting at element 1 and shares the same two-element storage.
				// Element 0 therefore receives the water content and element 1 the derivative.
				DoubleBuffer wc = DoubleBuffer.allocate(2);
				wc.position(1);
				DoubleBuffer dwdfi = wc.slice();
				wc.position(0);
				for (Double teta : te) {
					double fi = transK.val(teta);
					core.soriso(2, fi, wc, dwdfi);
					criticalWaterContent.add(wc.get(0));
				}
			}
		}
		// Listeners are notified outside the lock, and growth is rebuilt afterwards because it
		// depends on the new critical values.
		fireCriticalWaterContentChanged();
		updateGrowth();
	}
	
	/**
	 * Rebuilds the cumulative growth curve from stored results. Growth is only added on steps
	 * where water content exceeds the critical content, and otherwise the previous total is
	 * repeated. The loop length is the shortest of the five lists, so mismatched lists are
	 * silently truncated.
	 */
	public void updateGrowth(){
		synchronized (Core.LOCK_OBJECT) {
			
			List<Double> t = results.get(0);
			List<Double> te = results.get(1);
			List<Double> fi = results.get(2);
			int length = Math.min(t.size(), criticalWaterContent.size());
			length = Math.min(length, te.size());
			length = Math.min(length, fi.size());
			length = Math.min(length, wc.size());

			growth.clear();
			dudt = 0;
			for(int i=0; i<length; i++){
				double u = wc.get(i);
				double ug = criticalWaterContent.get(i);
				if(u > ug)
					dudt += mm4tefi(te.get(i), fi.get(i))*t.get(i);
				growth.add(dudt);
			}
		}
		
		fireGrowthChanged();
	}

	/**
	 * Growth rate from the humidity excess above the isopleth humidity at this temperature. The
	 * isopleth value is capped at 1, and a negative excess is clamped to 0 before the lookup. For
	 * example, an isopleth of 0.80 and fi 0.90 look up 0.10.
	 */
	protected double mm4tefi(double te, double fi){
		double afi = transW.val(te);
		if(afi > 1) afi = 1;
		return transFi.val(Math.max(0, fi-afi));
	}

	protected void fireCriticalWaterContentChanged(){
		for (SporeDataListener listener : sporeDataListeners) {
			listener.criticalWaterContentChanged(this, 0, criticalWaterContent);
		}
	}

	protected void fireGrowthChanged(){
		for (SporeDataListener listener : sporeDataListeners) {
			listener.growthChanged(this, 0, growth);
		}
	}
	
	protected void fireWaterContentChanged(){
		for (SporeDataListener listener : sporeDataListeners) {
			listener.waterContentChanged(this, 0, wc);
		}
	}

	@Override
	public void onUpdateClimate(List<List<Double>> cliData) {
		// The running calculation is stopped before the climate series is swapped and the index
		// rewound.
		core.stop();
		this.cliData = cliData;
		cliIndex = 0;

		setChanged();
		notifyObservers(cliData);
	}

	@Override
	public void onUpdateClimate(long startTime, boolean isEditable) {
		caseType.setStartDate(Formats.getDateFormat().format(new Date(startTime)));
		caseType.setStartDateEditable(isEditable);
	}

	@Override
	public void onClimateUpdated() {
		climateAssigned = true;
		updateCriticalWaterContent();
		// The calculation always starts from 20 and the current initial humidity.
		core.setInitialConditions(20, initialPhi);
		core.execute();
	}

	@Override
	public void onUpdateSourceFile(String fileName) {
		caseType.setDataFile(fileName);
	}

	@Override
	public void calcFinished(Core core, boolean aborted) {
		cliIndex = 0;
		fireGrowthChanged();
		fireWaterContentChanged();
	}

	/**
	 * Resets all per-run state, so a restarted calculation does not append to earlier results. pt
	 * returns to 0 to match the new time origin.
	 */
	@Override
	public void calcStarted(Core core) {
		cliIndex = 0;
		core.setInitialConditions(20, initialPhi);
		wc.clear();
		growth.clear();
		dudt = 0;pt=0;
		results.get(0).clear();
		results.get(1).clear();
		results.get(2).clear();
	}

	@Override
	public void stepPerformed(Core core, double currentTime, DoubleBuffer te,
			DoubleBuffer fi, DoubleBuffer w, int iter, double resfi,
			double reste, int flag, IntBuffer abort) {
		double time = currentTime/3600d;
		// All results are read at node index NXH, which is (79-1)/2 = 39 for this grid.
		double u = w.get(NXH);

		double rte = te.get(NXH);
		double rfi = fi.get(NXH);
		// Step length in days since the last growth update. pt only moves when a growth value is
		// appended. For example, currentTime 7200 s with pt 1 h gives (2-1)/24 days.
		double rtd = (time-pt)/24d;

		results.get(0).add(rtd);
		results.get(1).add(rte);
		results.get(2).add(rfi);

		wc.add(u);

		int id = Math.min(wc.size(), criticalWaterContent.size())-1;
		// Growth is only extended while criticalWaterContent has an entry for the current step, so
		// a climate series shorter than the run stops the curve growing. Each appended value is
		// checked against the critical content at id.
		for(int i=growth.size()-1;i<id;i++){
			double ug = criticalWaterContent.get(id);
			if(u > ug)
				dudt += mm4tefi(rte, rfi)*rtd;			
			pt = time;
			growth.add(dudt);
		}
		// Listeners are only notified at exact multiples of 1440 hours (60 days), to limit redraws
		// during a run. The double remainder must be exactly zero. calcFinished always sends the
		// final state.
		if(time % 1440 == 0){
			fireGrowthChanged();
			fireWaterContentChanged();
		}
	}

	/**
	 * Temperature is not transported (lcalte is false), so the value at node 0 is copied to every
	 * node to keep the profile uniform.
	 */
	@Override
	public void stepInitiated(Core core, double currentTime, DoubleBuffer te, DoubleBuffer fi) {
		// fill temperature for all steps with initial conditions
		double te_ini = te.get(0);
		if(te.hasArray())
			Arrays.fill(te.array(), te_ini);
		else {
			int length = te.capacity();
			double[] d = new double[length];
			Arrays.fill(d, te_ini);
			// A relative put, which writes from the buffer's current position.
			te.put(d, 0, length);
		}
	}

	/**
	 * A value replaces a default only when its key is present and parses. A parse failure is
	 * ignored and keeps the earlier value.
	 */
	private void updateDataFromIni(IniFile ini){
		if(ini == null)
			return;

		for (int i = 0; i < 4; i++) {
			String key = "ISOPK_"+i;
			String def = "class"+i;
			if(i==3)
				def = "classk";

			/* ---Iso name--- */
			//	Example:
			//	[ISOPK_0]
			//	name=classk
			//	a=0.3741
			//	b=0.0
			//	c=79

			if(!ini.isNullOrEmpty(key, "name"))
				Iso_name.put(def, ini.getKeyValue(key, "name"));

			/* ---Isopleths--- */
			if(!ini.isNullOrEmpty(key, "a"))
				try {
					IsoK_a[i] = Double.parseDouble(ini.getKeyValue(key, "a"));
				} catch (NumberFormatException e) {}
			if(!ini.isNullOrEmpty(key, "b"))
				try {
					IsoK_b[i] = Double.parseDouble(ini.getKeyValue(key, "b"));
				} catch (NumberFormatException e) {}
			if(!ini.isNullOrEmpty(key, "c"))
				try {
					IsoK_c[i] = Double.parseDouble(ini.getKeyValue(key, "c"));
				} catch (NumberFormatException e) {}

			key = "ISOPW_"+i;
			/* ---Isopleths---
			 * Same as above */
			if(!ini.isNullOrEmpty(key, "a"))
				try {
					IsoW_a[i] = Double.parseDouble(ini.getKeyValue(key, "a"));
				} catch (NumberFormatException e){}
			if(!ini.isNullOrEmpty(key, "b"))
				try {
					IsoW_b[i] = Double.parseDouble(ini.getKeyValue(key, "b"));
				} catch (NumberFormatException e){}
			if(!ini.isNullOrEmpty(key, "c"))
				try {
					IsoW_c[i] = Double.parseDouble(ini.getKeyValue(key, "c"));
				} catch (NumberFormatException e){}

			key = "DELTAW_"+i;
			/* Example:
			 *
			 * [DELTAW_1]
			 * count=4
			 * dfi1=0.06
			 * ds1=1.0
			 * dfi2=0.10
			 * ds2=2.0
			 * dfi3=0.13
			 * ds3=3.0
			 * dfi4=0.17
			 * ds4=4.0 */
			if(!ini.isNullOrEmpty(key, "count")){
				int n = ini.getKeyIntValue(key, "count", 0);
				try {
					// The table is built in a local array and only stored if every entry parses,
					// so one bad entry keeps the whole previous table. A count of 0 yields an
					// empty table.
					Double[][] dw_loc = new Double[n][2];
					for (int j = 1; j <= n; j++) {
						dw_loc[j-1][0] = Double.parseDouble(ini.getKeyValue(key, "dfi"+j));
						dw_loc[j-1][1] = Double.parseDouble(ini.getKeyValue(key, "ds"+j));
					}
					dw[i] = dw_loc;
				} catch (NumberFormatException e) {}
			}
		}

		String key = "MSTG";
		/* Example:
		 * 
		 * [MSTG]
		 * count=5
		 * x1=0.00000000000000E+000
		 * y1=0.00000000000000E+000
		 * x2=5.0000000000000E-02
		 * y2=1.32532140000000E+000
		 * x3=5.26000000000000E-01
		 * y3=3.10000000000000E+001
		 * x4=7.40000000000000E-001
		 * y4=4.50452631000000E+001
		 * x5=1.00000000000000E+000
		 * y5=5.42346142000000E+002 */
		if(!ini.isNullOrEmpty(key, "count")){
			int n = ini.getKeyIntValue(key, "count", 0);
			try {
				double[][] mstg_loc = new double[2][n];
				for (int i = 1; i <= n; i++) {
					mstg_loc[0][i-1] = Double.parseDouble(ini.getKeyValue(key, "x"+i));
					mstg_loc[1][i-1] = Double.parseDouble(ini.getKeyValue(key, "y"+i));
				}
				// Only the second material's storage table is read from the ini. The first keeps
				// its empty table.
				mstg[1] = mstg_loc;
			} catch (NumberFormatException e) {}
		}

		/* Example:
		 * 
		 * [MUE_SKIN]
		 * count=7
		 * x1=0.00000000000000E+000
		 * y1=2.00000000000000E+003
		 * x2=7.50000000000000E-001
		 * y2=2.00000000000000E+002
		 * x3=8.00000000000000E-001
		 * y3=1.00000000000000E+002
		 * x4=8.50000000000000E-001
		 * y4=1.50000000000000E+001
		 * x5=9.20000000000000E-001
		 * y5=5.00000000000000E+000
		 * x6=9.50000000000000E-001
		 * y6=1.50000000000000E+000
		 * x7=9.70000000000000E-001
		 * y7=1.00000000000000E+000 */
		key = "MUE_SKIN";
		if(!ini.isNullOrEmpty(key, "count")){
			int n = ini.getKeyIntValue(key, "count", 0);
			try {
				double[][] mu_loc = new double[2][n];
				for (int i = 1; i <= n; i++) {
					mu_loc[0][i-1] = Double.parseDouble(ini.getKeyValue(key, "x"+i));
					mu_loc[1][i-1] = Double.parseDouble(ini.getKeyValue(key, "y"+i));
				}
				mu[0] = mu_loc;
			} catch (NumberFormatException e) {}
		}

		/* Same as before
		[MUE_FRUIT]
		count=11
		x1=0.00000000000000E+000
		y1=1.00000000000000E+000
		x2=7.00000000000000E-002
		y2=1.00000000000000E+001
		x3=8.00000000000000E-001
		y3=1.00000000000000E+001
		x4=8.10000000000000E-001
		y4=1.50000000000000E+001
		x5=9.00000000000000E-001
		y5=1.50000000000000E+001
		x6=9.10000000000000E-001
		y6=2.20000000000000E+001
		x7=9.30000000000000E-001
		y7=3.00000000000000E+001
		x8=9.40000000000000E-001
		y8=6.00000000000000E+001
		x9=9.50000000000000E-001
		y9=9.00000000000000E+001
		x10=9.60000000000000E-001
		y10=1.50000000000000E+002
		x11=1.00000000000000E+000
		y11=1.00000000000000E+003 */
		key = "MUE_FRUIT";
		if(!ini.isNullOrEmpty(key, "count")){
			int n = ini.getKeyIntValue(key, "count", 0);
			try {
				double[][] mu_loc = new double[2][n];
				for (int i = 1; i <= n; i++) {
					mu_loc[0][i-1] = Double.parseDouble(ini.getKeyValue(key, "x"+i));
					mu_loc[1][i-1] = Double.parseDouble(ini.getKeyValue(key, "y"+i));
				}
				mu[1] = mu_loc;
			} catch (NumberFormatException e) {}
		}

		key = "SKIN";
		/* Example:
		 * 
		 * [SKIN]
		 * rho=5.000000
		 * poro=5.000000 */
		if(!ini.isNullOrEmpty(key, "rho"))
			try {
				// rho and por are static, so ini values here change these properties for every
				// instance.
				rho[0] = Double.parseDouble(ini.getKeyValue(key, "rho"));
			} catch (NumberFormatException e) {}
		if(!ini.isNullOrEmpty(key, "poro"))
			try {
				por[0] = Double.parseDouble(ini.getKeyValue(key, "poro"));
			} catch (NumberFormatException e) {}

		key = "FRUIT";
		/* Example:
		 * 
		 * [FRUIT]
		 * rho=5.000000
		 * poro=5.000000 */
		if(!ini.isNullOrEmpty(key, "rho"))
			try {
				rho[1] = Double.parseDouble(ini.getKeyValue(key, "rho"));
			} catch (NumberFormatException e) {}
		if(!ini.isNullOrEmpty(key, "poro"))
			try {
				por[1] = Double.parseDouble(ini.getKeyValue(key, "poro"));
			} catch (NumberFormatException e) {}
	}

	/**
	 * Asking for another series key switches the substrate class as a side effect, which clears
	 * and recomputes the critical water content and growth.
	 */
	@Override
	public double getIsoData(Integer seriesKey, double x) {
		if(seriesKey != substrateClass)
			setSubstrateClass(seriesKey);
		return transK.val(x);
	}

	/**
	 * Copies the first three rows into new lists, so later changes to the array do not reach
	 * cliData. Requires at least three rows. cliIndex is left unchanged.
	 */
	@Override
	public void setClimateData(Double[][] data) {
		cliData = new ArrayList<List<Double>>();
		List<Double> vt = new ArrayList<Double>();
		Collections.addAll(vt, data[0]);
		cliData.add(vt);
		List<Double> vte = new ArrayList<Double>();
		Collections.addAll(vte, data[1]);
		cliData.add(vte);
		List<Double> vrh = new ArrayList<Double>();
		Collections.addAll(vrh, data[2]);
		cliData.add(vrh);

		setChanged();
		notifyObservers(data);
	}

	@Override
	public List<List<Double>> getClimateData() {
		return cliData;
	}

	@Override
	public void setDataset(ResultsXYDataset mouldGrowth, ResultsXYDataset mouldIndex) {
		dataSet_MG = mouldGrowth;
		dataSet_MI = mouldIndex;
	}

	@Override
	public ResultsXYDataset getMouldGrowth() {
		return dataSet_MG;
	}

	@Override
	public ResultsXYDataset getMouldIndex() {
		return dataSet_MI;
	}

	@Override
	public void addData(WUFIBioData data) {
		if(data == null)
			return;
		if(this.data.indexOf(data) < 0){
			this.data.add(data);
			if(dataSet_MG != null)
				dataSet_MG.addDataset(data.getMouldGrowth());
			if(dataSet_MI != null)
				dataSet_MI.addDataset(data.getMouldIndex());
		}
	}

	@Override
	public void abortCalculation() {
		if(core != null)
			core.stop();
	}

	@Override
	public void removeData(WUFIBioData data) {
		// The list is updated before data.removeData(this) is called back. On the other side this
		// is then already gone, so the mutual removal stops after one round.
		if(this.data.indexOf(data) > -1){
			this.data.remove(data);
			if(dataSet_MG != null)
				dataSet_MG.removeDataset(data.getMouldGrowth());
			if(dataSet_MI != null)
				dataSet_MI.removeDataset(data.getMouldIndex());
			data.removeData(this);
		}
	}

	@Override
	public void removeAllData() {
		// Iterates backwards because removeData shrinks the list.
		for(int i=data.size()-1; i>=0; i--){
			WUFIBioData d = data.get(i);
			removeData(d);
		}
	}

	@Override
	public void addPropertyChangeListener(String propertyName,PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName,listener);
	}

	@Override
	public String getSubstrateClassName(String key) {
		// Unknown keys are returned unchanged.
		if(Iso_name.containsKey(key))
			return Iso_name.get(key);
		return key;
	}

	@Override
	public void setCaseType(CaseType ct) {
		caseType = ct;
		// A case that already has an initial humidity overrides this one. Otherwise the current
		// value is written into the case.
		if (ct.getInitialPhi() != null)
			initialPhi = ct.getInitialPhi();
		else
			ct.setInitialPhi(initialPhi);
		color = ct.getColor();
		// Keeps the current class when the case has none.
		setSubstrateClass(ct.getSubstrateClass() != null ? ct.getSubstrateClass() : substrateClass);
	}

	@Override
	public CaseType getCaseType() {
		return caseType;
	}

	@Override
	public void setColor(Color seriesColor) {
		color = seriesColor;
		caseType.setColor(seriesColor);
	}

	@Override
	public Color getColor() {
		return color;
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#getPropertyChangeListeners()
	 */
	public PropertyChangeListener[] getPropertyChangeListeners() {
		return support.getPropertyChangeListeners();
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#getPropertyChangeListeners(java.lang.String)
	 */
	public PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
		return support.getPropertyChangeListeners(propertyName);
	}

}
