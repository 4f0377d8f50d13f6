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
 * Maps the NumericalSettingsType schema type. With FIELD access JAXB writes the fields directly
 * when unmarshalling, so no setter runs and no change event fires for values read from XML. The
 * propOrder list fixes the child element order on output, and every mapped field must appear in it
 * or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumericalSettingsType", propOrder = {
    "timestep",
    "isHeatTransport",
    "isMoistureTransport",
    "isCapillaryTransportDisabled",
    "isHeatOfEvaporationDisabled",
    "isHeatOfFusionDisabled",
    "isIncreasedAccuracy",
    "isAdaptedConvergence",
    "useATSC",
    "atscStepCount",
    "atscMaxStageCount",
    "coordSysID",
    "thermConductivityID",
    "scalars"
})
public class NumericalSettingsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The flag-like settings are kept as raw strings. No parsing or checking happens here, so any
    // text read from XML is stored as is. The required = true flag only marks the element as
    // mandatory in a generated schema. Without schema validation on the unmarshaller, an absent
    // element leaves the field null.
    @XmlElement(name = "Timestep", required = true)
    protected String timestep;
    @XmlElement(name = "IsHeatTransport", required = true)
    protected String isHeatTransport;
    @XmlElement(name = "IsMoistureTransport", required = true)
    protected String isMoistureTransport;
    @XmlElement(name = "IsCapillaryTransportDisabled", required = true)
    protected String isCapillaryTransportDisabled;
    @XmlElement(name = "IsHeatOfEvaporationDisabled", required = true)
    protected String isHeatOfEvaporationDisabled;
    @XmlElement(name = "IsHeatOfFusionDisabled", required = true)
    protected String isHeatOfFusionDisabled;
    @XmlElement(name = "IsIncreasedAccuracy", required = true)
    protected String isIncreasedAccuracy;
    @XmlElement(name = "IsAdaptedConvergence", required = true)
    protected String isAdaptedConvergence;
    @XmlElement(name = "UseATSC", required = true)
    protected String useATSC;
    // These four are primitive ints. An absent element leaves 0, which cannot be told apart from
    // an explicit 0 in the file.
    @XmlElement(name = "ATSCStepCount")
    protected int atscStepCount;
    @XmlElement(name = "ATSCMaxStageCount")
    protected int atscMaxStageCount;
    @XmlElement(name = "CoordSysID")
    protected int coordSysID;
    @XmlElement(name = "ThermConductivityID")
    protected int thermConductivityID;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType scalars;

    // Listener registry, kept out of XML by XmlTransient. XmlTransient does not affect Java
    // serialization, and this field is not transient. The true flag makes events be delivered on
    // the Swing event dispatch thread. A setter called from another thread hands delivery to that
    // thread, so listeners may run after the setter returns.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Ruft den Wert der timestep-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestep() {
        return timestep;
    }

    /**
     * Legt den Wert der timestep-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestep(String value) {
        // The old value is read before the assignment so the event carries both values. For object
        // values no event fires when old and new are equal and non-null, but setting null over
        // null still fires.
        String oldValue = this.timestep;
        this.timestep = value;
        this.support.firePropertyChange("timestep", oldValue, value);

    }

    /**
     * Ruft den Wert der isHeatTransport-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsHeatTransport() {
        return isHeatTransport;
    }

    /**
     * Legt den Wert der isHeatTransport-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsHeatTransport(String value) {
        String oldValue = this.isHeatTransport;
        this.isHeatTransport = value;
        this.support.firePropertyChange("isHeatTransport", oldValue, value);

    }

    /**
     * Ruft den Wert der isMoistureTransport-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMoistureTransport() {
        return isMoistureTransport;
    }

    /**
     * Legt den Wert der isMoistureTransport-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMoistureTransport(String value) {
        String oldValue = this.isMoistureTransport;
        this.isMoistureTransport = value;
        this.support.firePropertyChange("isMoistureTransport", oldValue, value);

    }

    /**
     * Ruft den Wert der isCapillaryTransportDisabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCapillaryTransportDisabled() {
        return isCapillaryTransportDisabled;
    }

    /**
     * Legt den Wert der isCapillaryTransportDisabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCapillaryTransportDisabled(String value) {
        String oldValue = this.isCapillaryTransportDisabled;
        this.isCapillaryTransportDisabled = value;
        this.support.firePropertyChange("isCapillaryTransportDisabled", oldValue, value);

    }

    /**
     * Ruft den Wert der isHeatOfEvaporationDisabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsHeatOfEvaporationDisabled() {
        return isHeatOfEvaporationDisabled;
    }

    /**
     * Legt den Wert der isHeatOfEvaporationDisabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsHeatOfEvaporationDisabled(String value) {
        String oldValue = this.isHeatOfEvaporationDisabled;
        this.isHeatOfEvaporationDisabled = value;
        this.support.firePropertyChange("isHeatOfEvaporationDisabled", oldValue, value);
    }

    /**
     * Ruft den Wert der isHeatOfFusionDisabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsHeatOfFusionDisabled() {
        return isHeatOfFusionDisabled;
    }

    /**
     * Legt den Wert der isHeatOfFusionDisabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsHeatOfFusionDisabled(String value) {
        String oldValue = this.isHeatOfFusionDisabled;
        this.isHeatOfFusionDisabled = value;
        this.support.firePropertyChange("isHeatOfFusionDisabled", oldValue, value);
    }

    /**
     * Ruft den Wert der isIncreasedAccuracy-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsIncreasedAccuracy() {
        return isIncreasedAccuracy;
    }

    /**
     * Legt den Wert der isIncreasedAccuracy-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsIncreasedAccuracy(String value) {
        String oldValue = this.isIncreasedAccuracy;
        this.isIncreasedAccuracy = value;
        this.support.firePropertyChange("isIncreasedAccuracy", oldValue, value);

    }

    /**
     * Ruft den Wert der isAdaptedConvergence-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAdaptedConvergence() {
        return isAdaptedConvergence;
    }

    /**
     * Legt den Wert der isAdaptedConvergence-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAdaptedConvergence(String value) {
        String oldValue = this.isAdaptedConvergence;
        this.isAdaptedConvergence = value;
        this.support.firePropertyChange("isAdaptedConvergence", oldValue, value);

    }

    /**
     * Ruft den Wert der useATSC-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUseATSC() {
        return useATSC;
    }

    /**
     * Legt den Wert der useATSC-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUseATSC(String value) {
        String oldValue = this.useATSC;
        this.useATSC = value;
        this.support.firePropertyChange("useATSC", oldValue, value);

    }

    /**
     * Ruft den Wert der atscStepCount-Eigenschaft ab.
     * 
     */
    public int getATSCStepCount() {
        return atscStepCount;
    }

    /**
     * Legt den Wert der atscStepCount-Eigenschaft fest.
     * 
     */
    public void setATSCStepCount(int value) {
        // The int overload of firePropertyChange fires nothing when the value is unchanged, for
        // example setting 3 over 3. Listeners receive the values boxed as Integer.
        int oldValue = this.atscStepCount;
        this.atscStepCount = value;
        this.support.firePropertyChange("atscStepCount", oldValue, value);
    }

    /**
     * Ruft den Wert der atscMaxStageCount-Eigenschaft ab.
     * 
     */
    public int getATSCMaxStageCount() {
        return atscMaxStageCount;
    }

    /**
     * Legt den Wert der atscMaxStageCount-Eigenschaft fest.
     * 
     */
    public void setATSCMaxStageCount(int value) {
        int oldValue = this.atscMaxStageCount;
        this.atscMaxStageCount = value;
        this.support.firePropertyChange("atscMaxStageCount", oldValue, value);
    }

    /**
     * Ruft den Wert der coordSysID-Eigenschaft ab.
     * 
     */
    public int getCoordSysID() {
        return coordSysID;
    }

    /**
     * Legt den Wert der coordSysID-Eigenschaft fest.
     * 
     */
    public void setCoordSysID(int value) {
        int oldValue = this.coordSysID;
        this.coordSysID = value;
        this.support.firePropertyChange("coordSysID", oldValue, value);
    }

    /**
     * Ruft den Wert der thermConductivityID-Eigenschaft ab.
     * 
     */
    public int getThermConductivityID() {
        return thermConductivityID;
    }

    /**
     * Legt den Wert der thermConductivityID-Eigenschaft fest.
     * 
     */
    public void setThermConductivityID(int value) {
        int oldValue = this.thermConductivityID;
        this.thermConductivityID = value;
        this.support.firePropertyChange("thermConductivityID", oldValue, value);
    }

    /**
     * Ruft den Wert der scalars-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ScalarsType }
     *     
     */
    public ScalarsType getScalars() {
        return scalars;
    }

    // Replaces the whole ScalarsType reference. Listeners see the old and new objects, but edits
    // made inside the current instance are never reported through this class.
    public void setScalars(ScalarsType value) {
        ScalarsType oldValue = this.scalars;
        this.scalars = value;
        this.support.firePropertyChange("scalars", oldValue, value);

    }

    // A listener added here receives events for every property of this object.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    // The name must match the string the setters pass, which is the Java field name (for example
    // "atscStepCount"), not the XML name "ATSCStepCount".
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(propertyName, listener);
    }

    // Removal needs the same name and listener that were used when adding. A listener added
    // without a name is not removed by this variant.
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(listener);
    }

}
