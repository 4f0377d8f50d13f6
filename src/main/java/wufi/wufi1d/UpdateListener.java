package wufi.wufi1d;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public interface UpdateListener
{
	public abstract void calcStarted(Core par);
	public abstract void calcFinished(Core par, boolean complete);
	public abstract void stepPerformed(Core par, double t,
		DoubleBuffer Te, DoubleBuffer W, DoubleBuffer Fi,
		int  t_npb,
		double t_tb,
		double t_ntab,
		int npkt,
		IntBuffer x_in);
	public abstract void stepInitiated(Core par, double t, DoubleBuffer Te, DoubleBuffer Fi);
	public abstract void getBoundaryConditions(Core par,DoubleBuffer bc);
}
