package de.syvalio.types.wufi1d;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * <p>Java class for SourceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceType", propOrder = {
    "kindID",
    "spreadID",
    "name",
    "fileName",
    "transientID",
    "achOriginID",
    "scalars"
})
public class SourceType {

    // This class has no change support and is not Serializable. Setters only assign, and a
    // serialized object graph that contains it throws NotSerializableException. The int fields
    // default to 0 when their elements are absent.
    @XmlElement(name = "KindID")
    protected int kindID;
    @XmlElement(name = "SpreadID")
    protected int spreadID;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "FileName", required = true)
    protected String fileName;
    @XmlElement(name = "TransientID")
    protected int transientID;
    @XmlElement(name = "AchOriginID")
    protected int achOriginID;
    // Only the reference is held. Changes made through it show up in every holder of the same
    // ScalarsType.
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType scalars;
    // An attribute, so it is not in propOrder. It is null when absent and omitted on output.
    @XmlAttribute(name = "Index")
    protected Integer index;

    /**
     * Gets the value of the kindID property.
     * 
     */
    public int getKindID() {
        return kindID;
    }

    /**
     * Sets the value of the kindID property.
     * 
     */
    public void setKindID(int value) {
        // Fires no event, unlike the Serializable types in this package.
        this.kindID = value;
    }

    /**
     * Gets the value of the spreadID property.
     * 
     */
    public int getSpreadID() {
        return spreadID;
    }

    /**
     * Sets the value of the spreadID property.
     * 
     */
    public void setSpreadID(int value) {
        this.spreadID = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the transientID property.
     * 
     */
    public int getTransientID() {
        return transientID;
    }

    /**
     * Sets the value of the transientID property.
     * 
     */
    public void setTransientID(int value) {
        this.transientID = value;
    }

    /**
     * Gets the value of the achOriginID property.
     * 
     */
    public int getAchOriginID() {
        return achOriginID;
    }

    /**
     * Sets the value of the achOriginID property.
     * 
     */
    public void setAchOriginID(int value) {
        this.achOriginID = value;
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
        // Stores the given reference as is. Null is accepted and leaves the required Scalars
        // element missing on output.
        this.scalars = value;
    }

    /**
     * Gets the value of the index property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIndex(Integer value) {
        this.index = value;
    }

}
