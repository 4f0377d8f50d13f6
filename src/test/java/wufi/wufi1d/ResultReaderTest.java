/*
 * Builds a minimal little-endian WUFI 1D result file in memory with an identifying version string,
 * two grid elements, zeroed material records and hourly records of constant climate, then writes
 * it to a temporary file. It checks that ResultReader refuses version 3.3.5 with EUnknownVersion
 * and its message, and that a 3.3.4 file with one material gives a material at index 1.
 */
package wufi.wufi1d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading WUFI 1D result files.
 */
public class ResultReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** a WUFI 1D result file of two grid elements and empty materials, hourly */
    public static byte[] resultFile(String version, int materials, double te, double rhPercent, int hours)
            throws Exception {
        // The length of this string is written as a single byte before it, so it must not exceed
        // 255 bytes.
        byte[] ident = ("@WUFI-SOFT:WUFISIMULATION VERSION:" + version).getBytes("US-ASCII");
        // 737 is the byte sum of the fixed fields written below: 28 + 517 + 16 + 4 + 68 + 8 + 96.
        // Each material adds 44, so one material gives 781.
        int header = 737 + 44 * materials;
        // Each hourly record holds 64 zero bytes, three floats and 8 × (materials + 1) bytes: 84 +
        // 8 × materials, which is 92 for one material.
        ByteBuffer b = ByteBuffer.allocate(1 + ident.length + header + (84 + 8 * materials) * hours)
            .order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) ident.length).put(ident);
        b.putInt(0).putLong(0).putLong(header).putLong(0); // film parameters, user properties, header size, min/max
        b.put(new byte[4 + 255 + 258]); // name, title, climate
        b.putInt(2).putFloat(0).putFloat(0.01f).putInt(1); // grid of two elements
        b.putInt(materials).put(new byte[44 * materials]);
        b.put(new byte[8 + 2 * 28 + 4]).putFloat(20).putFloat(50); // controls, surfaces, initial te and fi
        b.put(new byte[8 * 8 + 4 * 8]); // min/max, times
        for (int k = 0; k < hours; k++) {
            // Temperature, a zero float and relative humidity in percent, followed by zeros for
            // each material plus one.
            b.put(new byte[64]).putFloat((float) te).putFloat(0).putFloat((float) rhPercent)
                .put(new byte[8 * (materials + 1)]);
        }
        return b.array();
    }

    private File write(byte[] content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void anotherVersionIsRefused() throws Exception {
        try {
            new ResultReader(write(resultFile("3.3.5", 0, 20, 50, 2)));
            fail();
        } catch (ResultReader.EUnknownVersion e) {
            assertEquals("Unknown file version: 3.3.5", e.getMessage());
        }
    }

    @Test
    public void materialsCountFromOne() throws Exception {
        // The file holds one material, and index 1 reaches it, so material numbering starts at
        // one.
        assertNotNull(new ResultReader(write(resultFile("3.3.4", 1, 20, 50, 2))).getMaterial(1));
    }
}
