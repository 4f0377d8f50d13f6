package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Because of FIELD access, JAXB reads and writes the fields directly, so unmarshalling never
 * passes through the setters and fires no change events. propOrder fixes the marshalled element
 * order and must name every element field. A new field missing from it makes JAXB reject the class
 * when the context is created. The Index attribute is left out because attributes are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurveType", propOrder = {
    "name",
    "yMin",
    "yMax",
    "yMinValue",
    "yMaxValue",
    "position",
    "num6",
    "num7",
    "curveUnitID",
    "legendName",
    "isMeasuredCurve",
    "curveTypeID",
    "curvePositionIndex"
})
public class CurveType 
	implements Serializable
{
    private static final long serialVersionUID = 1L;
	// required = true only shapes the schema. Nothing in this class rejects a null, and
	// marshalling a null field leaves the element out.
	@XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "YMin", required = true)
    protected String yMin;
    @XmlElement(name = "YMax", required = true)
    protected String yMax;
    @XmlElement(name = "YMinValue", required = true)
    protected String yMinValue;
    @XmlElement(name = "YMaxValue", required = true)
    protected String yMaxValue;
    // Primitive fields keep 0 when their element is absent, so a missing Position cannot be told
    // apart from an explicit 0. The value must fit in a short, -32768 to 32767.
    @XmlElement(name = "Position")
    protected short position;
    @XmlElement(name = "Num6", required = true)
    protected String num6;
    @XmlElement(name = "Num7")
    protected int num7;
    @XmlElement(name = "CurveUnitID")
    protected int curveUnitID;
    @XmlElement(name = "LegendName", required = true)
    protected String legendName;
    @XmlElement(name = "IsMeasuredCurve", required = true)
    protected String isMeasuredCurve;
    @XmlElement(name = "CurveTypeID")
    protected int curveTypeID;
    @XmlElement(name = "CurvePositionIndex")
    protected int curvePositionIndex;
    // Boxed, so a missing Index attribute reads back as null rather than 0.
    @XmlAttribute(name = "Index")
    protected Integer index;
	// Excluded from XML only. Java serialization still writes this object, together with those
	// listeners that are themselves serializable.
	@XmlTransient
	private SwingPropertyChangeSupport support;
    
    public CurveType() {
		// true makes the support deliver every event on the Swing event dispatch thread. A setter
		// called from another thread returns before listeners run, so listeners should use the
		// event's new value rather than re-reading a getter that may have changed again.
		support = new SwingPropertyChangeSupport(this, true);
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
        String oldValue = this.name;
        this.name = value;
        // Fired after the assignment so a listener calling getName already sees the new value. No
        // event goes out when old and new are equal and non-null, e.g. setting "A" over "A"; null
        // over null does fire.
        support.firePropertyChange("name", oldValue, value);
    }

    /**
     * Gets the value of the yMin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMin() {
        return yMin;
    }

    /**
     * Sets the value of the yMin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMin(String value) {
        String oldValue = this.yMin;
    	this.yMin = value;
        support.firePropertyChange("yMin", oldValue, value);
    }

    /**
     * Gets the value of the yMax property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMax() {
        return yMax;
    }

    /**
     * Sets the value of the yMax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMax(String value) {
        String oldValue = this.yMax;
    	this.yMax = value;
        support.firePropertyChange("yMax", oldValue, value);
    }

    /**
     * Gets the value of the yMinValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMinValue() {
        return yMinValue;
    }

    /**
     * Sets the value of the yMinValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMinValue(String value) {
        String oldValue = this.yMinValue;
    	this.yMinValue = value;
        support.firePropertyChange("yMinValue", oldValue, value);
    }

    /**
     * Gets the value of the yMaxValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYMaxValue() {
        return yMaxValue;
    }

    /**
     * Sets the value of the yMaxValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYMaxValue(String value) {
        String oldValue = this.yMaxValue;
    	this.yMaxValue = value;
        support.firePropertyChange("yMaxValue", oldValue, value);
    }

    /**
     * Gets the value of the position property.
     * 
     */
    public short getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     */
    public void setPosition(short value) {
        // Unlike the String setters, this one fires no event. The same holds for num7,
        // curveUnitID, curveTypeID and curvePositionIndex, so listeners never learn of these
        // changes.
        this.position = value;
    }

    /**
     * Gets the value of the num6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNum6() {
        return num6;
    }

    /**
     * Sets the value of the num6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNum6(String value) {
        String oldValue = this.num6;
    	this.num6 = value;
        support.firePropertyChange("num6", oldValue, value);
    }

    /**
     * Gets the value of the num7 property.
     * 
     */
    public int getNum7() {
        return num7;
    }

    /**
     * Sets the value of the num7 property.
     * 
     */
    public void setNum7(int value) {
        this.num7 = value;
    }

    /**
     * Gets the value of the curveUnitID property.
     * 
     */
    public int getCurveUnitID() {
        return curveUnitID;
    }

    /**
     * Sets the value of the curveUnitID property.
     * 
     */
    public void setCurveUnitID(int value) {
        this.curveUnitID = value;
    }

    /**
     * Gets the value of the legendName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLegendName() {
        return legendName;
    }

    /**
     * Sets the value of the legendName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLegendName(String value) {
        String oldValue = this.legendName;
    	this.legendName = value;
        support.firePropertyChange("legendName", oldValue, value);
    }

    /**
     * Gets the value of the isMeasuredCurve property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMeasuredCurve() {
        return isMeasuredCurve;
    }

    /**
     * Sets the value of the isMeasuredCurve property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMeasuredCurve(String value) {
        String oldValue = this.isMeasuredCurve;
    	this.isMeasuredCurve = value;
        support.firePropertyChange("isMeasuredCurve", oldValue, value);
    }

    /**
     * Gets the value of the curveTypeID property.
     * 
     */
    public int getCurveTypeID() {
        return curveTypeID;
    }

    /**
     * Sets the value of the curveTypeID property.
     * 
     */
    public void setCurveTypeID(int value) {
        this.curveTypeID = value;
    }

    /**
     * Gets the value of the curvePositionIndex property.
     * 
     */
    public int getCurvePositionIndex() {
        return curvePositionIndex;
    }

    /**
     * Sets the value of the curvePositionIndex property.
     * 
     */
    public void setCurvePositionIndex(int value) {
        this.curvePositionIndex = value;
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
        Integer oldValue = this.index;
    	this.index = value;
        support.firePropertyChange("index", oldValue, value);
    }

	// A listener added here hears every property that fires. The named overload filters by the
	// strings passed to firePropertyChange, such as "yMin", not by the XML names.
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		support.removePropertyChangeListener(propertyName, listener);
	}
	// Removes only listeners added without a name. One registered for a property name has to be
	// removed with the named overload.
	public void removePropertyChangeListener(
			PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
    
}
