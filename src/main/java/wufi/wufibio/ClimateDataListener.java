/*
 * Callback interface through which listeners learn of climate data changes: a new time value with
 * a reload flag, new value tables, completion of an update, or a new source file.
 */
package wufi.wufibio;

import java.util.List;

/**
 * listener to detect climate data changes
 * 
 */
public interface ClimateDataListener {

	public void onUpdateClimate(long timeValues, boolean reload);

	public void onUpdateClimate(List<List<Double>> climateValues);

	public void onClimateUpdated();

	public void onUpdateSourceFile(String tsvFile);
}
