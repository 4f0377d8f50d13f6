/*
 * Declares the callbacks a Core invokes: calculation start and end, step initiation and completion
 * with the field buffers, and a boundary-condition call that receives a DoubleBuffer.
 */
package wufi.wufi1d;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public interface UpdateListener
{
	public abstract void calcStarted(Core core);
	public abstract void calcFinished(Core core, boolean aborted);
	public abstract void stepPerformed(Core core, double currentTime,
		DoubleBuffer te, DoubleBuffer fi, DoubleBuffer w,
		int iter,
		double resfi,
		double reste,
		int flag,
		IntBuffer abort);
	public abstract void stepInitiated(Core core, double currentTime, DoubleBuffer te, DoubleBuffer fi);
	public abstract void getBoundaryConditions(Core core, DoubleBuffer bc);
}
