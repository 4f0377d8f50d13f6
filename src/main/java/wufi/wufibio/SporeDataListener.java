package wufi.wufibio;

import java.util.List;

/**
 * listener for data base changes
 * 
 * 
 */
public interface SporeDataListener {
    /**
     * invoked when a critical water content curve changed
     * 
     * @param core the changed data
     * @param strainID the id of the critical water content curve
     * @param newCurve the new curve
     */
    public void criticalWaterContentChanged(WUFIBioData core, int strainID, List<Double> newCurve);

    /**
     * invoked when a growth curve changed
     * 
     * @param core the changed data
     * @param strainID the id of the curve
     * @param newCurve the new curve
     */
    public void growthChanged(WUFIBioData core, int strainID, List<Double> newCurve);

    /**
     * invoked when the water content of the fungi has changed
     * 
     * @param core the changed data
     * @param waterID the id of the curve
     * @param newCurve the new curve
     */
    public void waterContentChanged(WUFIBioData core, int waterID, List<Double> newCurve);
}
