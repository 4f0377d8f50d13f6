package wufi.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A command line parser of options with a value: {@code -L de} or
 * {@code --language de}. Every other argument is a remaining argument.
 */
public class CmdLineParser {

	/**
	 * An option with a value.
	 */
	public static class Option {
		private final String shortForm;
		private final String longForm;

		private Option(String shortForm, String longForm) {
			this.shortForm = shortForm;
			this.longForm = longForm;
		}
	}

	/**
	 * An option is given without its value.
	 */
	public static class IllegalOptionValueException extends Exception {
		private static final long serialVersionUID = 1L;

		public IllegalOptionValueException(String option) {
			super("option " + option + " needs a value");
		}
	}

	/**
	 * An option is not known.
	 */
	public static class UnknownOptionException extends Exception {
		private static final long serialVersionUID = 1L;

		public UnknownOptionException(String option) {
			super("unknown option " + option);
		}
	}

	private final List<Option> options = new ArrayList<Option>();

	/**
	 * Values are kept across parse calls. A repeated option keeps its last value.
	 */
	private final Map<Option, Object> values = new HashMap<Option, Object>();

	private String[] remainingArgs = new String[0];

	public Option addStringOption(char shortForm, String longForm) {
		Option o = new Option(String.valueOf(shortForm), longForm);
		options.add(o);
		return o;
	}

	public Option addStringOption(String longForm) {
		Option o = new Option(null, longForm);
		options.add(o);
		return o;
	}

	/**
	 * Parses the arguments. The remaining arguments are kept even when an
	 * error is reported.
	 *
	 * @param argv the arguments
	 * @throws IllegalOptionValueException the first option without a value
	 * @throws UnknownOptionException the first unknown option
	 */
	public void parse(String[] argv) throws IllegalOptionValueException, UnknownOptionException {
		List<String> remaining = new ArrayList<String>();
		Exception error = null;
		for (int i = 0; i < argv.length; i++) {
			String arg = argv[i];
			// A lone "-" is a remaining argument, not an option.
			if (arg.startsWith("-") && arg.length() > 1) {
				boolean isLong = arg.startsWith("--");
				// A short option takes its value from the next argument. "-Lde" looks up the
				// option "Lde" and is unknown.
				Option o = find(arg.substring(isLong ? 2 : 1), isLong);
				if (o == null) {
					// Only the first problem is kept. Parsing goes on, so the remaining arguments
					// are all collected before the throw.
					error = error != null ? error : new UnknownOptionException(arg);
				} else if (i + 1 >= argv.length) {
					error = error != null ? error : new IllegalOptionValueException(arg);
				} else {
					// The next argument is taken as the value even if it starts with '-'. "-L -x"
					// gives L the value "-x".
					values.put(o, argv[++i]);
				}
			} else {
				remaining.add(arg);
			}
		}
		remainingArgs = remaining.toArray(new String[remaining.size()]);
		// A missing value can only occur at the last argument. So an earlier unknown option is the
		// one kept and thrown.
		if (error instanceof UnknownOptionException) {
			throw (UnknownOptionException) error;
		}
		if (error != null) {
			throw (IllegalOptionValueException) error;
		}
	}

	private Option find(String name, boolean isLong) {
		for (Option o : options) {
			// A long-only option has a null short form, so no short name ever matches it.
			if (name.equals(isLong ? o.longForm : o.shortForm)) {
				return o;
			}
		}
		return null;
	}

	/**
	 * @return the value given for the option, or null
	 */
	public Object getOptionValue(Option o) {
		return values.get(o);
	}

	/**
	 * @return the arguments that are no options or option values
	 */
	public String[] getRemainingArgs() {
		return remainingArgs;
	}
}
