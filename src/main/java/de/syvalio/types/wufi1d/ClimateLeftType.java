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
 * JAXB binds this class through its fields, not through the accessors. Unmarshalling therefore
 * fills the fields directly and fires no property change events, and listeners only hear about
 * later setter calls. Each propOrder entry must match a Java field name, not the XML element name,
 * and it fixes the element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClimateLeftType", propOrder = {
    "climateTypeID",
    "useClimateFileLink",
    "climateSelectTypeID",
    "climateFileID",
    "climateFileName",
    "kliClimateSideID",
    "wetUseWestRadiation",
    "wetUseDrivingRain",
    "mapX",
    "mapY",
    "mapZoom",
    "wtaMoistureLoadID",
    "wtaIsTempConstant",
    "wtaTempMaxDate",
    "wtaIsRHConstant",
    "wtarhMaxDate",
    "en13788MoistureLoadID",
    "en15026MoistureLoadID",
    "wetTempID",
    "wetIsRHAdjusted",
    "ash160ACSystemID",
    "ash160BedroomCount",
    "ash160HasJettedTub",
    "ash160IsUserDefMoisRate",
    "ash160ConstructionID",
    "scalars",
    "moistureLoad"
})
public class ClimateLeftType implements Serializable {
    // Java serialization checks this value, so changing it makes previously serialized instances
    // fail to deserialize.
    private final static long serialVersionUID = 1L;
    // An int or short element that is absent from the input leaves its field at 0, so 0 cannot be
    // told apart from a missing element.
    @XmlElement(name = "ClimateTypeID")
    protected int climateTypeID;
    // required only shapes the generated schema. Without schema validation, a missing element
    // leaves this field null. Flag-like values such as this one are kept as raw element text and
    // are never parsed into a boolean here.
    @XmlElement(name = "UseClimateFileLink", required = true)
    protected String useClimateFileLink;
    @XmlElement(name = "ClimateSelectTypeID")
    protected int climateSelectTypeID;
    @XmlElement(name = "ClimateFileID")
    protected int climateFileID;
    @XmlElement(name = "ClimateFileName", required = true)
    protected String climateFileName;
    @XmlElement(name = "KLIClimateSideID")
    protected int kliClimateSideID;
    @XmlElement(name = "WETUseWestRadiation", required = true)
    protected String wetUseWestRadiation;
    @XmlElement(name = "WETUseDrivingRain", required = true)
    protected String wetUseDrivingRain;
    // mapX and mapY are short here, with a range of -32768 to 32767, while ClimateRightType holds
    // the same elements as int. Copying a value from the right side needs a narrowing cast, which
    // wraps silently: (short) 40000 gives -25536.
    @XmlElement(name = "MapX")
    protected short mapX;
    @XmlElement(name = "MapY")
    protected short mapY;
    @XmlElement(name = "MapZoom", required = true)
    protected String mapZoom;
    @XmlElement(name = "WTAMoistureLoadID")
    protected int wtaMoistureLoadID;
    @XmlElement(name = "WTAIsTempConstant", required = true)
    protected String wtaIsTempConstant;
    // Date values stay as the element text and are not parsed or checked here, so any format
    // present in the input is kept unchanged.
    @XmlElement(name = "WTATempMaxDate", required = true)
    protected String wtaTempMaxDate;
    @XmlElement(name = "WTAIsRHConstant", required = true)
    protected String wtaIsRHConstant;
    @XmlElement(name = "WTARHMaxDate", required = true)
    protected String wtarhMaxDate;
    @XmlElement(name = "EN13788MoistureLoadID")
    protected int en13788MoistureLoadID;
    @XmlElement(name = "EN15026MoistureLoadID")
    protected int en15026MoistureLoadID;
    @XmlElement(name = "WETTempID")
    protected int wetTempID;
    @XmlElement(name = "WETIsRHAdjusted", required = true)
    protected String wetIsRHAdjusted;
    @XmlElement(name = "ASH160ACSystemID")
    protected int ash160ACSystemID;
    @XmlElement(name = "ASH160BedroomCount")
    protected int ash160BedroomCount;
    @XmlElement(name = "ASH160HasJettedTub", required = true)
    protected String ash160HasJettedTub;
    @XmlElement(name = "ASH160IsUserDefMoisRate", required = true)
    protected String ash160IsUserDefMoisRate;
    @XmlElement(name = "ASH160ConstructionID")
    protected int ash160ConstructionID;
    // Nested objects are held by reference. The getter hands out the same object, so edits made
    // through it change this instance without firing an event here.
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType scalars;
    @XmlElement(name = "MoistureLoad", required = true)
    protected MoistureLoadType moistureLoad;
    // @XmlTransient keeps the listener support out of the XML. It is still part of Java
    // serialization, which carries along only those registered listeners that are themselves
    // Serializable. Because notifyOnEDT is true, an event fired from another thread is queued to
    // the Event Dispatch Thread and delivered after the setter returns.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gibt den Wert der climateTypeID-Eigenschaft zurück.
     * 
     */
    public int getClimateTypeID() {
        return climateTypeID;
    }

    /**
     * Legt den Wert der climateTypeID-Eigenschaft fest.
     * 
     */
    public void setClimateTypeID(int value) {
        // Setters of int and short properties only assign, so listeners are never told of changes
        // to these fields.
        this.climateTypeID = value;
    }

    /**
     * Gibt den Wert der useClimateFileLink-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUseClimateFileLink() {
        return useClimateFileLink;
    }

    /**
     * Legt den Wert der useClimateFileLink-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUseClimateFileLink(String value) {
        // The previous value is read before the assignment so the event carries both old and new
        // values. Reading it afterwards would report the new value twice.
        String oldValue = this.useClimateFileLink;
        this.useClimateFileLink = value;
        // No event fires when the old and new values are equal and both non-null, for example "1"
        // replaced by "1". Null replaced by null still fires. The string must equal the name
        // listeners register under, so renaming the field means renaming it here too.
        this.support.firePropertyChange("useClimateFileLink", oldValue, value);
    }

    /**
     * Gibt den Wert der climateSelectTypeID-Eigenschaft zurück.
     * 
     */
    public int getClimateSelectTypeID() {
        return climateSelectTypeID;
    }

    /**
     * Legt den Wert der climateSelectTypeID-Eigenschaft fest.
     * 
     */
    public void setClimateSelectTypeID(int value) {
        this.climateSelectTypeID = value;
    }

    /**
     * Gibt den Wert der climateFileID-Eigenschaft zurück.
     * 
     */
    public int getClimateFileID() {
        return climateFileID;
    }

    /**
     * Legt den Wert der climateFileID-Eigenschaft fest.
     * 
     */
    public void setClimateFileID(int value) {
        this.climateFileID = value;
    }

    /**
     * Gibt den Wert der climateFileName-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClimateFileName() {
        return climateFileName;
    }

    /**
     * Legt den Wert der climateFileName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClimateFileName(String value) {
        String oldValue = this.climateFileName;
        this.climateFileName = value;
        this.support.firePropertyChange("climateFileName", oldValue, value);
    }

    /**
     * Gibt den Wert der kliClimateSideID-Eigenschaft zurück.
     * 
     */
    public int getKLIClimateSideID() {
        return kliClimateSideID;
    }

    /**
     * Legt den Wert der kliClimateSideID-Eigenschaft fest.
     * 
     */
    public void setKLIClimateSideID(int value) {
        this.kliClimateSideID = value;
    }

    /**
     * Gibt den Wert der wetUseWestRadiation-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWETUseWestRadiation() {
        return wetUseWestRadiation;
    }

    /**
     * Legt den Wert der wetUseWestRadiation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWETUseWestRadiation(String value) {
        String oldValue = this.wetUseWestRadiation;
        this.wetUseWestRadiation = value;
        this.support.firePropertyChange("wetUseWestRadiation", oldValue, value);
    }

    /**
     * Gibt den Wert der wetUseDrivingRain-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWETUseDrivingRain() {
        return wetUseDrivingRain;
    }

    /**
     * Legt den Wert der wetUseDrivingRain-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWETUseDrivingRain(String value) {
        String oldValue = this.wetUseDrivingRain;
        this.wetUseDrivingRain = value;
        this.support.firePropertyChange("wetUseDrivingRain", oldValue, value);
    }

    /**
     * Gibt den Wert der mapX-Eigenschaft zurück.
     * 
     */
    public short getMapX() {
        return mapX;
    }

    /**
     * Legt den Wert der mapX-Eigenschaft fest.
     * 
     */
    public void setMapX(short value) {
        this.mapX = value;
    }

    /**
     * Gibt den Wert der mapY-Eigenschaft zurück.
     * 
     */
    public short getMapY() {
        return mapY;
    }

    /**
     * Legt den Wert der mapY-Eigenschaft fest.
     * 
     */
    public void setMapY(short value) {
        this.mapY = value;
    }

    /**
     * Gibt den Wert der mapZoom-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMapZoom() {
        return mapZoom;
    }

    /**
     * Legt den Wert der mapZoom-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMapZoom(String value) {
        String oldValue = this.mapZoom;
        this.mapZoom = value;
        this.support.firePropertyChange("mapZoom", oldValue, value);
    }

    /**
     * Gibt den Wert der wtaMoistureLoadID-Eigenschaft zurück.
     * 
     */
    public int getWTAMoistureLoadID() {
        return wtaMoistureLoadID;
    }

    /**
     * Legt den Wert der wtaMoistureLoadID-Eigenschaft fest.
     * 
     */
    public void setWTAMoistureLoadID(int value) {
        this.wtaMoistureLoadID = value;
    }

    /**
     * Gibt den Wert der wtaIsTempConstant-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWTAIsTempConstant() {
        return wtaIsTempConstant;
    }

    /**
     * Legt den Wert der wtaIsTempConstant-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWTAIsTempConstant(String value) {
        String oldValue = this.wtaIsTempConstant;
        this.wtaIsTempConstant = value;
        this.support.firePropertyChange("wtaIsTempConstant", oldValue, value);
    }

    /**
     * Gibt den Wert der wtaTempMaxDate-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWTATempMaxDate() {
        return wtaTempMaxDate;
    }

    /**
     * Legt den Wert der wtaTempMaxDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWTATempMaxDate(String value) {
        String oldValue = this.wtaTempMaxDate;
        this.wtaTempMaxDate = value;
        this.support.firePropertyChange("wtaTempMaxDate", oldValue, value);
    }

    /**
     * Gibt den Wert der wtaIsRHConstant-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWTAIsRHConstant() {
        return wtaIsRHConstant;
    }

    /**
     * Legt den Wert der wtaIsRHConstant-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWTAIsRHConstant(String value) {
        String oldValue = this.wtaIsRHConstant;
        this.wtaIsRHConstant = value;
        this.support.firePropertyChange("wtaIsRHConstant", oldValue, value);
    }

    /**
     * Gibt den Wert der wtarhMaxDate-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWTARHMaxDate() {
        return wtarhMaxDate;
    }

    /**
     * Legt den Wert der wtarhMaxDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWTARHMaxDate(String value) {
        String oldValue = this.wtarhMaxDate;
        this.wtarhMaxDate = value;
        this.support.firePropertyChange("wtarhMaxDate", oldValue, value);
    }

    /**
     * Gibt den Wert der en13788MoistureLoadID-Eigenschaft zurück.
     * 
     */
    public int getEN13788MoistureLoadID() {
        return en13788MoistureLoadID;
    }

    /**
     * Legt den Wert der en13788MoistureLoadID-Eigenschaft fest.
     * 
     */
    public void setEN13788MoistureLoadID(int value) {
        this.en13788MoistureLoadID = value;
    }

    /**
     * Gibt den Wert der en15026MoistureLoadID-Eigenschaft zurück.
     * 
     */
    public int getEN15026MoistureLoadID() {
        return en15026MoistureLoadID;
    }

    /**
     * Legt den Wert der en15026MoistureLoadID-Eigenschaft fest.
     * 
     */
    public void setEN15026MoistureLoadID(int value) {
        this.en15026MoistureLoadID = value;
    }

    /**
     * Gibt den Wert der wetTempID-Eigenschaft zurück.
     * 
     */
    public int getWETTempID() {
        return wetTempID;
    }

    /**
     * Legt den Wert der wetTempID-Eigenschaft fest.
     * 
     */
    public void setWETTempID(int value) {
        this.wetTempID = value;
    }

    /**
     * Gibt den Wert der wetIsRHAdjusted-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWETIsRHAdjusted() {
        return wetIsRHAdjusted;
    }

    /**
     * Legt den Wert der wetIsRHAdjusted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWETIsRHAdjusted(String value) {
        String oldValue = this.wetIsRHAdjusted;
        this.wetIsRHAdjusted = value;
        this.support.firePropertyChange("wetIsRHAdjusted", oldValue, value);
    }

    /**
     * Gibt den Wert der ash160ACSystemID-Eigenschaft zurück.
     * 
     */
    public int getASH160ACSystemID() {
        return ash160ACSystemID;
    }

    /**
     * Legt den Wert der ash160ACSystemID-Eigenschaft fest.
     * 
     */
    public void setASH160ACSystemID(int value) {
        this.ash160ACSystemID = value;
    }

    /**
     * Gibt den Wert der ash160BedroomCount-Eigenschaft zurück.
     * 
     */
    public int getASH160BedroomCount() {
        return ash160BedroomCount;
    }

    /**
     * Legt den Wert der ash160BedroomCount-Eigenschaft fest.
     * 
     */
    public void setASH160BedroomCount(int value) {
        this.ash160BedroomCount = value;
    }

    /**
     * Gibt den Wert der ash160HasJettedTub-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getASH160HasJettedTub() {
        return ash160HasJettedTub;
    }

    /**
     * Legt den Wert der ash160HasJettedTub-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setASH160HasJettedTub(String value) {
        String oldValue = this.ash160HasJettedTub;
        this.ash160HasJettedTub = value;
        this.support.firePropertyChange("ash160HasJettedTub", oldValue, value);
    }

    /**
     * Gibt den Wert der ash160IsUserDefMoisRate-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getASH160IsUserDefMoisRate() {
        return ash160IsUserDefMoisRate;
    }

    /**
     * Legt den Wert der ash160IsUserDefMoisRate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setASH160IsUserDefMoisRate(String value) {
        String oldValue = this.ash160IsUserDefMoisRate;
        this.ash160IsUserDefMoisRate = value;
        this.support.firePropertyChange("ash160IsUserDefMoisRate", oldValue, value);
    }

    /**
     * Gibt den Wert der ash160ConstructionID-Eigenschaft zurück.
     * 
     */
    public int getASH160ConstructionID() {
        return ash160ConstructionID;
    }

    /**
     * Legt den Wert der ash160ConstructionID-Eigenschaft fest.
     * 
     */
    public void setASH160ConstructionID(int value) {
        this.ash160ConstructionID = value;
    }

    /**
     * Gibt den Wert der scalars-Eigenschaft zurück.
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
     * Legt den Wert der scalars-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ScalarsType }
     *     
     */
    public void setScalars(ScalarsType value) {
        // Only replacing the whole ScalarsType fires here. Changes made through the child's own
        // setters fire on the child's listeners, not on this object's.
        ScalarsType oldValue = this.scalars;
        this.scalars = value;
        this.support.firePropertyChange("scalars", oldValue, value);
    }

    /**
     * Gibt den Wert der moistureLoad-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link MoistureLoadType }
     *     
     */
    public MoistureLoadType getMoistureLoad() {
        return moistureLoad;
    }

    /**
     * Legt den Wert der moistureLoad-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link MoistureLoadType }
     *     
     */
    public void setMoistureLoad(MoistureLoadType value) {
        // Only replacing the whole MoistureLoadType fires here. Edits inside the current child are
        // not reported to this object's listeners.
        MoistureLoadType oldValue = this.moistureLoad;
        this.moistureLoad = value;
        this.support.firePropertyChange("moistureLoad", oldValue, value);
    }

    // Receives events for every property that fires. A null listener is ignored.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    // Receives only events whose property name equals propertyName, for example "mapZoom".
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(propertyName, listener);
    }

    // Removes only a listener added under the same propertyName. One added for all properties
    // stays registered.
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(propertyName, listener);
    }

    // Removes only a listener added for all properties. Registrations made per property name stay
    // in place.
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(listener);
    }

}
