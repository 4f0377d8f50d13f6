/*
 * Maps one curve's drawing style, the curve itself and an Index attribute onto a JAXB element by
 * field access. The String and object setters and setIndex report changes through a Swing-thread
 * property change support excluded from the XML. Color and the line-properties ID are plain ints
 * set silently.
 */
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
 * propOrder fixes the written element order; index is left out of it because it maps to an
 * attribute, not an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurvePictureType", propOrder = { "lineWidth", "color",
		"linePropertiesID", "lengthOfDash", "lengthOfGap", "curve" })
public class CurvePictureType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Line width and the dash and gap lengths keep the element's raw text, with no numeric parsing
	// here.
	@XmlElement(name = "LineWidth", required = true)
	protected String lineWidth;
	// Color is a plain int element, written as 0 when never set; setColor and setLinePropertiesID
	// fire no events, so listeners miss changes to them.
	@XmlElement(name = "Color")
	protected int color;
	@XmlElement(name = "LinePropertiesID")
	protected int linePropertiesID;
	@XmlElement(name = "LengthOfDash", required = true)
	protected String lengthOfDash;
	@XmlElement(name = "LengthOfGap", required = true)
	protected String lengthOfGap;
	@XmlElement(name = "Curve", required = true)
	protected CurveType curve;
	// A boxed Integer so the Index attribute can be absent: it stays null when the element has no
	// Index and is then omitted on write.
	@XmlAttribute(name = "Index")
	protected Integer index;
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(String value) {
		String oldValue = this.lineWidth;
		this.lineWidth = value;
		this.support.firePropertyChange("lineWidth", oldValue, value);
	}

	public int getColor() {
		return color;
	}

	public void setColor(int value) {
		this.color = value;
	}

	public int getLinePropertiesID() {
		return linePropertiesID;
	}

	public void setLinePropertiesID(int value) {
		this.linePropertiesID = value;
	}

	public String getLengthOfDash() {
		return lengthOfDash;
	}

	public void setLengthOfDash(String value) {
		String oldValue = this.lengthOfDash;
		this.lengthOfDash = value;
		this.support.firePropertyChange("lengthOfDash", oldValue, value);
	}

	public String getLengthOfGap() {
		return lengthOfGap;
	}

	public void setLengthOfGap(String value) {
		String oldValue = this.lengthOfGap;
		this.lengthOfGap = value;
		this.support.firePropertyChange("lengthOfGap", oldValue, value);
	}

	public CurveType getCurve() {
		return curve;
	}

	// Replacing the curve fires an event only if the new object is not equal to the old one;
	// changes made inside the existing CurveType are not reported.
	public void setCurve(CurveType value) {
		CurveType oldValue = this.curve;
		this.curve = value;
		this.support.firePropertyChange("curve", oldValue, value);
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer value) {
		Integer oldValue = this.index;
		this.index = value;
		this.support.firePropertyChange("index", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}

}
