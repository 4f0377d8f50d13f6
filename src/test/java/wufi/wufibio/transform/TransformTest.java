package wufi.wufibio.transform;

import static org.junit.Assert.assertEquals;

import java.nio.DoubleBuffer;

import org.junit.Test;

/**
 * The isopleth (critical RH from temperature), the growth rate table and the mould index of the mould model.
 */
public class TransformTest {

    /** the growth table of substrate classes 0 to 2 (CoreData_WUFIBio) */
    private static final Double[][] DW = {{0.06, 1.0}, {0.10, 2.0}, {0.13, 3.0}, {0.17, 4.0}, {0.21, 5.0}};

    @Test
    public void te2FiFollowsTheIsoplethAndIsCappedAtSaturation() {
        Te2Fi iso = new Te2Fi(new Double[]{0.128324, 30.0, 75.0});
        // At 30 the cosh term is cosh(0) = 1, giving (1 + 75) / 100 = 0.76, the isopleth's lowest
        // value.
        assertEquals(0.76, iso.val(30), 1e-12);
        assertEquals((Math.cosh(0.128324 * 10) + 75) / 100, iso.val(20), 1e-12);
        // far below the isopleth's minimum the critical RH would exceed 100 %
        assertEquals(1.0, iso.val(-20), 0);
    }

    @Test
    public void fi2GrowthBelowBetweenAndAboveTheTable() {
        Fi2Growth growth = new Fi2Growth(DW);
        // below the first point: a line through the origin
        assertEquals(0.5, growth.val(0.03), 1e-12);
        assertEquals(1.0, growth.val(0.06), 1e-12);
        // on and between the points
        assertEquals(2.0, growth.val(0.10), 1e-12);
        // 0.08 lies halfway between 0.06 and 0.10, so the rate lies halfway between 1 and 2.
        assertEquals(1.5, growth.val(0.08), 1e-12);
        assertEquals(4.5, growth.val(0.19), 1e-12);
        // above the table: its last rate
        assertEquals(5.0, growth.val(0.5), 0);
        // no negative growth
        assertEquals(0.0, growth.val(-0.02), 0);
        // the inverse
        assertEquals(0.08, growth.inv_val(1.5), 1e-6);
    }

    @Test
    public void growth2MIValueAndSlopeAtOnce() {
        Growth2MI mi = Growth2MI.getInstance();
        for (double x : new double[]{3, 5}) {
            // Slot 0 holds the input; vald2 writes the value into slot 1 and the slope into slot
            // 2, matching val and vald.
            DoubleBuffer db = DoubleBuffer.wrap(new double[]{x, 0, 0});
            mi.vald2(db);
            assertEquals(mi.val(x), db.get(1), 1e-9);
            assertEquals(mi.vald(x), db.get(2), 1e-9);
        }
    }
}
