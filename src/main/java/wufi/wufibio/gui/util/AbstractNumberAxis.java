package wufi.wufibio.gui.util;

import java.text.NumberFormat;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.data.Range;

/**
 * The number axis of the result charts, whose time axis counts hours.
 */
public abstract class AbstractNumberAxis extends NumberAxis {

    private static final long serialVersionUID = 1L;

    /** tick units in hours: up to a day, a week, a month, a quarter, years */
    private static final double[] HOURS = {1, 2, 3, 6, 12, 24, 48, 168, 336, 730, 1460, 2190, 4380, 8760, 17520,
        43800, 87600, 175200};

    @Override
    public void autoAdjustRange() {
        super.autoAdjustRange();
    }

    /**
     * Lets the axis choose its ticks among whole hours, days, weeks, months and
     * years that fit into the range.
     *
     * @param range the range shown
     */
    public void adjustDomainTickUnits(Range range) {
        TickUnits units = new TickUnits();
        // Whole numbers only, so the labels show no fraction of an hour.
        NumberFormat format = NumberFormat.getIntegerInstance();
        for (double h : HOURS) {
            // The hour unit is always added, so the list is never empty, even for a range under an
            // hour. Larger units are added only if they fit: a 100 h range gets 1 to 48.
            if (units.size() == 0 || h <= range.getLength()) {
                units.add(new NumberTickUnit(h, format));
            }
        }
        setStandardTickUnits(units);
        setAutoTickUnitSelection(true);
    }
}
