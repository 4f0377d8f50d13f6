/*
 * Registers one option with a short and a long name and one with only a long name, parses a
 * command line, and checks the option values and the remaining file arguments. It then parses
 * again with an unregistered option, expecting UnknownOptionException while the file after that
 * option still ends up in the remaining arguments.
 */
package wufi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The command line as WUFIBio reads it: -L/--language, -C, -A, --font, then the files to open.
 */
public class CmdLineParserTest {

    @Test
    public void givesOptionsAndFilesAndKeepsTheFilesPastAnUnknownOption() throws Exception {
        CmdLineParser parser = new CmdLineParser();
        CmdLineParser.Option language = parser.addStringOption('L', "language");
        CmdLineParser.Option font = parser.addStringOption("font");
        // "Arial Unicode MS" is a single array element, so its spaces stay in the option value.
        parser.parse(new String[]{"-L", "de", "--font", "Arial Unicode MS", "a.wbio", "/home/u/b.zip"});
        assertEquals("de", parser.getOptionValue(language));
        assertEquals("Arial Unicode MS", parser.getOptionValue(font));
        assertArrayEquals(new String[]{"a.wbio", "/home/u/b.zip"}, parser.getRemainingArgs());
        try {
            // The same parser is reused, and the assertion in the catch shows the remaining
            // arguments now hold only this parse's file.
            parser.parse(new String[]{"--NOMUTEX", "a.wbio"});
            fail();
        } catch (CmdLineParser.UnknownOptionException e) {
            assertArrayEquals(new String[]{"a.wbio"}, parser.getRemainingArgs());
        }
    }
}
