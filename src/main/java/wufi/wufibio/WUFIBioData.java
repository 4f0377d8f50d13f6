/*
 * Describes one mould-growth calculation case: its initial surface moisture, substrate class,
 * climate data, result datasets, tree node and series color, plus registration of update, spore,
 * property-change and observer listeners. It extends CoreData and ClimateDataListener, so a
 * climate dialog can feed it data directly. Cases are linked to one another through addData and
 * removeData, and deleting a case uses the remove and abort methods to detach it.
 */
package wufi.wufibio;

import de.syvalio.types.wufi1d.CaseType;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Observer;

import javax.swing.tree.MutableTreeNode;

import wufi.wufi1d.CoreData;
import wufi.wufi1d.UpdateListener;
import wufi.wufibio.gui.model.ResultsXYDataset;

public interface WUFIBioData extends CoreData, ClimateDataListener {

    /**
     * Name of the substrate class property.
     */
    public static final String SUBSTRATE_CLASS = "substrate_class";

    /**
     * @return surface moisture at start
     */
    public double getInitialPhi();

    /**
     * set the initial surface moisture
     * @param initialPhi the initial surface moisture
     */
    public void setInitialPhi(double initialPhi);
    /**
     * adds an update listener to the calculation.
     *
     * @param listener  the listener
     */
    public void addUpdateListener(UpdateListener listener);

    /**
     * removes the update listener
     *
     * @param listener the listener to remove from the model
     */
    public void removeUpdateListener(UpdateListener listener);

    public void removeUpdateListeners();
    
    public void setSubstrateClass(int substrateClass);
    
    public void addSporeDataListener(SporeDataListener listener);

    public void removeSporeDataListener(SporeDataListener listener);

    public void removeSporeDataListeners();

    /**
     * Looks up a value by substrate class and temperature.
     */
    double getIsoData(Integer substrateClass, double temperature);

    public void addObserver(Observer o);


    public void deleteObservers();
    
    public void setClimateData(Double[][] climateData);

    public List<List<Double>> getClimateData();

    public void setDataset(ResultsXYDataset growthDataset, ResultsXYDataset indexDataset);
    public ResultsXYDataset getMouldGrowth();
    public ResultsXYDataset getMouldIndex();

    /**
     * Links another case to this one; the project calls it in both directions for every pair of
     * cases.
     */
    public void addData(WUFIBioData o);
    public void removeData(WUFIBioData o);
    public void removeAllData();
    public void abortCalculation();
    public int getSubstrateClass();
    public boolean isClimateAssigned();
    /**
     * Null after the case has been deleted from the project.
     */
    public MutableTreeNode getTreeNode();
    public void setTreeNode(MutableTreeNode node);
	public void addPropertyChangeListener( String name, PropertyChangeListener pcl ) ;
    public String getSubstrateClassName(String ln_class);
    public void setCaseType(CaseType caseType);

    public CaseType getCaseType();

    void setColor(Color color);
    Color getColor();
}
