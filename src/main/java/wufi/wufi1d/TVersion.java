/*
 * Holds a four-part version both as separate shorts and packed into one long, major in the top 16
 * bits down to build in the lowest.
 */
package wufi.wufi1d;

class TVersion
{
	long qw; //Int64;
	short major;
	short minor;
	short release;
	@SuppressWarnings("unused")
	short build; //Word;
	@SuppressWarnings("unused")
	private TVersion()
	{
		this(0);
	}
	public TVersion(long version)
	{
		qw = version;
		major = (short)(qw>>48);
		minor = (short)(qw>>32);
		release = (short)(qw>>16);
		build = (short)qw;
	}

	public TVersion(short major, short minor, short release, short build)
	{
		this.major = major;
		this.minor = minor;
		this.release = release;
		this.build = build;
		// Equal versions give equal qw values, which the reader compares.
		qw = ((long)major<<48)+((long)minor<<32)+(release<<16)+build;
	}
}
