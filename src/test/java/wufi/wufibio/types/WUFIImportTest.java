package wufi.wufibio.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.syvalio.types.wufibio.WUFIBioType;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WUFIImportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsADescriptorAndNothingElse() throws Exception {
        File descriptor = folder.newFile("import.xml");
        Files.write(descriptor.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<WUFI-Bio version=\"1.0\"><DataFileName>climate.txt</DataFileName>"
            + "<ColumnIndex_Time>0</ColumnIndex_Time><ColumnIndex_Temp>1</ColumnIndex_Temp>"
            + "<ColumnIndex_RH>2</ColumnIndex_RH><StartOfCalculation>2010-10-01</StartOfCalculation>"
            + "<CaseID>1</CaseID><CaseName>Import test</CaseName><SaveFolderName></SaveFolderName>"
            + "<DeleteAfterLoad>false</DeleteAfterLoad><LayerName>Gypsum board</LayerName>"
            + "<Depth>0.005</Depth></WUFI-Bio>").getBytes("UTF-8"));
        WUFIBioType wb = new WUFIImport().load(descriptor);
        assertEquals("climate.txt", wb.getDataFileName());
        assertEquals(2, wb.getColumnIndexRH());
        assertEquals("Import test", wb.getCaseName());
        assertEquals("0.005", wb.getDepth());
        assertFalse(wb.isDeleteAfterLoad());
        Calendar start = wb.getStartOfCalculation();
        assertEquals(2010, start.get(Calendar.YEAR));
        assertEquals(Calendar.OCTOBER, start.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));

        File climate = folder.newFile("climate.txt");
        Files.write(climate.toPath(), "0\t-2.0\t0.80\n1\t-1.5\t0.82\n".getBytes("UTF-8"));
        assertNull(new WUFIImport().load(climate));
    }
}
