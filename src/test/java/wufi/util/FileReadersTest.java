/*
 * Writes small climate text files into a temporary folder and reads each one in two stages.
 * TextFileScanner splits the lines into columns and reads an optional start-date line.
 * TextFileInterpreter then picks the time, temperature and humidity columns from the scanned data
 * and scales the humidity to a fraction. The interpreter's getData is indexed by column first,
 * then by row.
 */
package wufi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Climate text files.
 */
public class FileReadersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The text is stored as ISO-8859-1 bytes, and the file goes away with the folder after each
     * test.
     */
    private File file(String name, String text) throws Exception {
        File f = folder.newFile(name);
        Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
        return f;
    }

    @Test
    public void detectsTimeTemperatureAndRhAsAFraction() throws Exception {
        // The date line and the header line are not counted as data, which leaves three rows.
        TextFileScanner tfs = new TextFileScanner(file("fraction.txt",
            "2010-10-01 00:00:00\ntime\ttemp\trh\n0\t-2.0\t0.80\n1\t-1.5\t0.85\n2\t0.5\t0.82\n"));
        assertEquals(3, tfs.getNumberOfColumns());
        assertEquals(3, tfs.getData().size());
        assertTrue(tfs.isColAscending(0));
        // Column 2 runs 0.80, 0.85, 0.82, so it is not ascending, while the time column 0, 1, 2
        // is.
        assertFalse(tfs.isColAscending(2));
        Calendar start = new WufiCalendar();
        start.setTime(tfs.getDate());
        assertEquals(2010, start.get(Calendar.YEAR));

        TextFileInterpreter tfi = new TextFileInterpreter(tfs);
        assertTrue(tfi.isDetected());
        assertEquals(0, tfi.getColTime());
        assertEquals(1, tfi.getColTeta());
        assertEquals(2, tfi.getColFi());
        // Index 1 is the column getColTeta found; its three rows come back in file order.
        assertArrayEquals(new Double[]{-2.0, -1.5, 0.5}, tfi.getData()[1]);
        assertArrayEquals(new Double[]{0.8, 0.85, 0.82}, tfi.getData()[2]);
    }

    @Test
    public void detectsRhInPercentWithSemicolonsAndDecimalCommas() throws Exception {
        TextFileScanner tfs = new TextFileScanner(file("percent.csv",
            "0;5,0;80\n1;6,5;85\n2;7,0;95\n"));
        assertNull(tfs.getDate());
        TextFileInterpreter tfi = new TextFileInterpreter(tfs);
        assertTrue(tfi.isDetected());
        // With humidity written as 80 to 95 the factor is 0.01, so 95 becomes 0.95 and the minimum
        // of column 2, 80, becomes 0.8.
        assertEquals(0.01, tfi.getFiFactor(), 0);
        // "6,5" with a decimal comma is read as 6.5.
        assertEquals(6.5, tfi.getData()[1][1], 1e-12);
        assertEquals(0.95, tfi.getData()[2][2], 1e-12);
        assertEquals(0.8, tfi.getMinima()[2], 1e-12);
    }

    @Test
    public void readsAStartDateWrittenMonthFirst() throws Exception {
        Calendar start = new WufiCalendar();
        // "10/15/2010" can only be read month first, since there is no month 15.
        start.setTime(new TextFileScanner(file("us.txt", "10/15/2010\n0\t5.0\t0.80\n")).getDate());
        assertEquals(2010, start.get(Calendar.YEAR));
        assertEquals(Calendar.OCTOBER, start.get(Calendar.MONTH));
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void rejectsTwoColumns() throws Exception {
        // Two space-separated columns cannot be detected, and getData then gives null.
        TextFileInterpreter tfi = new TextFileInterpreter(new TextFileScanner(file("two.txt",
            "0 0.80\n1 0.82\n")));
        assertFalse(tfi.isDetected());
        assertNull(tfi.getData());
    }
}
