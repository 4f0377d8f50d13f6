package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**  
 * <p>Java class for ResultStatisticType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultStatisticType", propOrder = {
    "abortDate",
    "convFailureCount",
    "rainFailureCount",
    "computingTime",
    "isCalcBlocked",
    "computingDateStamp",
    "scalars",
    "layerResults"
})
public class ResultStatisticType
    implements Serializable
{

    // Fixed at 1 so added or removed fields do not by themselves break reading older serialized
    // instances.
    private final static long serialVersionUID = 1L;
    // Dates and times are kept as the text read and are not parsed here. A missing required
    // element is not rejected unless unmarshalling validates against a schema, and it leaves null.
    @XmlElement(name = "AbortDate", required = true)
    protected String abortDate;
    // The failure counts are primitives. A missing element leaves 0, and the element is always
    // written back.
    @XmlElement(name = "ConvFailureCount")
    protected int convFailureCount;
    @XmlElement(name = "RainFailureCount")
    protected int rainFailureCount;
    @XmlElement(name = "ComputingTime", required = true)
    protected String computingTime;
    // Kept as text, not as a boolean.
    @XmlElement(name = "IsCalcBlocked", required = true)
    protected String isCalcBlocked;
    @XmlElement(name = "ComputingDateStamp", required = true)
    protected String computingDateStamp;
    // Only replacing the object fires here. Edits inside the held ScalarsType fire on its own
    // support and reach only listeners registered there.
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType scalars;
    @XmlElement(name = "LayerResults", required = true)
    protected LayerResultsType layerResults;
    // Not part of the XML. With true, listeners run on the Event Dispatch Thread, so a setter
    // called off that thread can return before listeners see the change.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gets the value of the abortDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbortDate() {
        return abortDate;
    }

    /**
     * Sets the value of the abortDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbortDate(String value) {
        // The old value is read first so the event carries it. Equal non-null values fire nothing.
        String old = this.abortDate;
        this.abortDate = value;
        support.firePropertyChange("abortDate", old, value);
    }

    /**
     * Gets the value of the convFailureCount property.
     * 
     */
    public int getConvFailureCount() {
        return convFailureCount;
    }

    /**
     * Sets the value of the convFailureCount property.
     * 
     */
    public void setConvFailureCount(int value) {
        // The int overload fires only on an actual change.
        int old = this.convFailureCount;
        this.convFailureCount = value;
        support.firePropertyChange("convFailureCount", old, value);
    }

    /**
     * Gets the value of the rainFailureCount property.
     * 
     */
    public int getRainFailureCount() {
        return rainFailureCount;
    }

    /**
     * Sets the value of the rainFailureCount property.
     * 
     */
    public void setRainFailureCount(int value) {
        int old = this.rainFailureCount;
        this.rainFailureCount = value;
        support.firePropertyChange("rainFailureCount", old, value);
    }

    /**
     * Gets the value of the computingTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComputingTime() {
        return computingTime;
    }

    /**
     * Sets the value of the computingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComputingTime(String value) {
        String old = this.computingTime;
        this.computingTime = value;
        support.firePropertyChange("computingTime", old, value);
    }

    /**
     * Gets the value of the isCalcBlocked property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCalcBlocked() {
        return isCalcBlocked;
    }

    /**
     * Sets the value of the isCalcBlocked property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCalcBlocked(String value) {
        String old = this.isCalcBlocked;
        this.isCalcBlocked = value;
        support.firePropertyChange("isCalcBlocked", old, value);
    }

    /**
     * Gets the value of the computingDateStamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComputingDateStamp() {
        return computingDateStamp;
    }

    /**
     * Sets the value of the computingDateStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComputingDateStamp(String value) {
        String old = this.computingDateStamp;
        this.computingDateStamp = value;
        support.firePropertyChange("computingDateStamp", old, value);
    }

    /**
     * Gets the value of the scalars property.
     * 
     * @return
     *     possible object is
     *     {@link ScalarsType }
     *     
     */
    public ScalarsType getScalars() {
        return scalars;
    }

    /**
     * Sets the value of the scalars property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScalarsType }
     *     
     */
    public void setScalars(ScalarsType value) {
        ScalarsType old = this.scalars;
        this.scalars = value;
        support.firePropertyChange("scalars", old, value);
    }

    /**
     * Gets the value of the layerResults property.
     * 
     * @return
     *     possible object is
     *     {@link LayerResultsType }
     *     
     */
    public LayerResultsType getLayerResults() {
        return layerResults;
    }

    /**
     * Sets the value of the layerResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link LayerResultsType }
     *     
     */
    public void setLayerResults(LayerResultsType value) {
        LayerResultsType old = this.layerResults;
        this.layerResults = value;
        support.firePropertyChange("layerResults", old, value);
    }

    // A null listener is ignored. Adding the same listener twice makes it run twice per event.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

}
