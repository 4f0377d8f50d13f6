package wufi.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads a climate text file into numeric columns. Columns are separated by
 * tabs, blanks or semicolons (a decimal comma is read as a point). A line that
 * is not all numbers is a header; the first header that is a date gives the
 * start date. Data lines with another number of columns than the first are
 * left out.
 */
public class TextFileScanner {

	private final List<List<Number>> data = new ArrayList<List<Number>>();

	/**
	 * The lists asc, minima and maxima hold one entry per column. The size of asc is the column
	 * count, fixed by the first data row.
	 */
	List<Boolean> asc = new ArrayList<Boolean>();

	List<Double> minima = new ArrayList<Double>();

	List<Double> maxima = new ArrayList<Double>();

	private Date date;

	public TextFileScanner(File file) throws IOException {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.ISO_8859_1))) {
			String line;
			while ((line = br.readLine()) != null) {
				List<Number> row = parse(line.trim());
				if (row == null) {
					// Only a header line before any data can give the date, and only the first one
					// that parses as a date.
					if (date == null && data.isEmpty() && !line.trim().isEmpty()) {
						try {
							date = Formats.parseDate(line.trim());
						} catch (ParseException e) {
							// a plain header
						}
					}
				} else if (data.isEmpty() || row.size() == getNumberOfColumns()) {
					add(row);
				}
			}
		}
	}

	/**
	 * @return the numbers of the line, or null if it is not a line of numbers
	 */
	private static List<Number> parse(String line) {
		if (line.isEmpty()) {
			return null;
		}
		List<Number> row = new ArrayList<Number>();
		// "1,5;20" gives 1.5 and 20. A comma is never a separator: "1,2" reads as 1.2. A leading
		// ';' gives an empty token, which makes the line a header.
		for (String token : line.split("[\\t ;]+")) {
			try {
				row.add(Double.parseDouble(token.replace(',', '.')));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return row;
	}

	private void add(List<Number> row) {
		for (int i = 0; i < row.size(); i++) {
			double v = row.get(i).doubleValue();
			if (data.isEmpty()) {
				asc.add(true);
				minima.add(v);
				maxima.add(v);
			} else {
				// The test is strict: an equal value ends the ascending run just as a smaller one
				// does.
				asc.set(i, asc.get(i) && v > data.get(data.size() - 1).get(i).doubleValue());
				minima.set(i, Math.min(minima.get(i), v));
				maxima.set(i, Math.max(maxima.get(i), v));
			}
		}
		data.add(row);
	}

	/**
	 * @return the rows of numbers
	 */
	public List<List<Number>> getData() {
		return data;
	}

	public int getNumberOfColumns() {
		return asc.size();
	}

	/**
	 * @return true if every value of the column is greater than the one before
	 */
	public boolean isColAscending(int col) {
		return asc.get(col);
	}

	public List<Double> getMinima() {
		return minima;
	}

	public List<Double> getMaxima() {
		return maxima;
	}

	/**
	 * @return the start date given in the file's header, or null
	 */
	public Date getDate() {
		return date;
	}
}
