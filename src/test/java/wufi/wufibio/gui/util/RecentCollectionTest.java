package wufi.wufibio.gui.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RecentCollectionTest {

    @Test
    public void keepsTheNewestFirstAndDropsTheOldest() {
        RecentCollection<String> recent = new RecentCollection<String>();
        for (int i = 0; i < 12; i++) {
            recent.add("p" + i);
        }
        recent.add("p5");
        List<String> list = new ArrayList<String>();
        for (String s : recent) {
            list.add(s);
        }
        assertEquals(10, list.size());
        assertEquals("p5", list.get(0));
        assertEquals("p11", list.get(1));
        assertEquals("p2", list.get(9));
    }
}
