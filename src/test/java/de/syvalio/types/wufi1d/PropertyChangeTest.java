/*
 * Checks that the number setters of ItemType and ResultStatisticType each fire one property change
 * with the new value, in the order of the calls.
 */
package de.syvalio.types.wufi1d;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The number-valued properties of the project types tell their listeners of a change.
 */
public class PropertyChangeTest {

    /**
     * Records each event as name=value, so that one string comparison checks the names, values and
     * order.
     */
    private final List<String> changed = new ArrayList<String>();

    private final PropertyChangeListener listener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            changed.add(evt.getPropertyName() + "=" + evt.getNewValue());
        }
    };

    /** on the event dispatch thread, where the types tell their listeners at once */
    @Test
    public void numberSettersFireAChange() throws Exception {
        // invokeAndWait returns only after the setters have run, so the list is complete before
        // the assertion.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ItemType item = new ItemType();
                item.addPropertyChangeListener(listener);
                item.setTime(1);
                item.setRh(0.8f);
                item.setTe(12);
                ResultStatisticType statistic = new ResultStatisticType();
                statistic.addPropertyChangeListener(listener);
                statistic.setConvFailureCount(2);
                statistic.setRainFailureCount(3);
            }
        });
        // The int and float arguments appear as 1.0, 0.8 and 12.0, so time, rh and te hold
        // floating-point values, while the failure counts stay whole numbers.
        assertEquals("[time=1.0, rh=0.8, te=12.0, convFailureCount=2, rainFailureCount=3]", changed.toString());
    }
}
