package wufi.util;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A print stream that writes to two streams at once.
 */
public class TeePrintStream extends PrintStream {

	private final PrintStream out1;

	/**
	 * @param out1 the first stream, e.g. the console
	 * @param out2 the second stream, e.g. a log file
	 * @param autoFlush whether to flush on each line
	 */
	public TeePrintStream(PrintStream out1, OutputStream out2, boolean autoFlush) {
		// The inherited methods write to out2. Print and println reach the overridden write
		// methods, so both streams get the text.
		super(out2, autoFlush);
		this.out1 = out1;
	}

	@Override
	public void write(int b) {
		// out1 always gets the bytes first.
		out1.write(b);
		super.write(b);
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		out1.write(buf, off, len);
		super.write(buf, off, len);
	}

	@Override
	public void flush() {
		// close is inherited and closes only the second stream.
		out1.flush();
		super.flush();
	}
}
