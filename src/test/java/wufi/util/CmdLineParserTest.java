package wufi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The command line as WUFIBio reads it: -L/--language, -C, -A, --font, then the files to open.
 */
public class CmdLineParserTest {

    private CmdLineParser parser;
    private CmdLineParser.Option language;
    private CmdLineParser.Option font;

    private void parse(String... args) throws Exception {
        parser = new CmdLineParser();
        language = parser.addStringOption('L', "language");
        parser.addStringOption('C', "caseid");
        parser.addStringOption('A', "action");
        font = parser.addStringOption("font");
        parser.parse(args);
    }

    @Test
    public void givesOptionsAndFiles() throws Exception {
        parse("-L", "de", "--font", "Arial Unicode MS", "a.wbio", "/home/u/b.zip");
        assertEquals("de", parser.getOptionValue(language));
        assertEquals("Arial Unicode MS", parser.getOptionValue(font));
        assertArrayEquals(new String[]{"a.wbio", "/home/u/b.zip"}, parser.getRemainingArgs());

        parse("-Len", "--", "-file.txt");
        assertEquals("en", parser.getOptionValue(language));
        assertNull(parser.getOptionValue(font));
        assertArrayEquals(new String[]{"-file.txt"}, parser.getRemainingArgs());

        parse("--language=ja", "c.txt");
        assertEquals("ja", parser.getOptionValue(language));
    }

    @Test
    public void unknownOptionKeepsTheFiles() throws Exception {
        try {
            parse("--NOMUTEX", "a.wbio");
            fail();
        } catch (CmdLineParser.UnknownOptionException e) {
            assertArrayEquals(new String[]{"a.wbio"}, parser.getRemainingArgs());
        }
        try {
            parse("a.wbio", "--font");
            fail();
        } catch (CmdLineParser.IllegalOptionValueException e) {
            assertArrayEquals(new String[]{"a.wbio"}, parser.getRemainingArgs());
        }
    }
}
