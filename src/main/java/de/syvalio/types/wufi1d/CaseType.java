/*
 * Holds one calculation case as a JAXB-bound bean: its XML elements map to fields in the propOrder
 * sequence, the Index attribute goes into index, and the colour passes through ColorAdapter as a
 * #rrggbb string. Only setName, setComment and setColor announce their changes, through a
 * transient property change support shared by the registered listeners. The other setters change
 * their field without any event. The support is built to deliver its events on the Swing event
 * thread, so listeners may touch components directly.
 */
package de.syvalio.types.wufi1d;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * One calculation case: the WUFI 1D case (component, control parameters) and
 * what WUFI-Bio keeps of it in a project. Initial RH and substrate class are
 * null until they are set: the case then takes the defaults of the options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CaseType", propOrder = { "name", "comment", "initialPhi",
		"color", "substrateClass", "dataFile", "isActive", "startDate",
		"startDateEditable", "component", "controlParams", "data" })
public class CaseType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "Comment")
	protected String comment;
	@XmlElement(name = "InitialPhi")
	protected Double initialPhi;
	// In memory this is a Color, but it is written as a String element. type = String.class tells
	// JAXB the XML-side type the adapter produces. It starts as white, so a new case is written as
	// #ffffff.
	@XmlElement(name = "Color", type = String.class)
	@XmlJavaTypeAdapter(ColorAdapter.class)
	protected Color color = Color.white;
	@XmlElement(name = "SubstrateClass")
	protected Integer substrateClass;
	@XmlElement(name = "DataFile")
	protected String dataFile;
	// Kept as text exactly as read; nothing here parses or checks it.
	@XmlElement(name = "IsActive")
	protected String isActive;
	@XmlElement(name = "StartDate")
	protected String startDate;
	// Primitive, so it is false whenever the element is absent.
	@XmlElement(name = "StartDateEditable")
	protected boolean startDateEditable;
	@XmlElement(name = "Component")
	protected ComponentType component;
	@XmlElement(name = "ControlParams")
	protected ControlParamsType controlParams;
	@XmlElement(name = "Data")
	protected DataType data;
	// An attribute, not an element, so it stays out of propOrder; as an Integer it remains null
	// when the attribute is missing.
	@XmlAttribute(name = "Index")
	protected Integer index;
	// JAXB skips it as transient. Each instance builds its own, so a case created by unmarshalling
	// starts with no listeners.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getName() {
		return name;
	}

	public void setName(String value) {
		String oldValue = this.name;
		this.name = value;
		// The event fires after the field is set, so a listener calling getName() already sees the
		// new value. PropertyChangeSupport sends nothing when the old and new values are equal and
		// non-null.
		this.support.firePropertyChange("name", oldValue, value);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String value) {
		String oldValue = this.comment;
		this.comment = value;
		this.support.firePropertyChange("comment", oldValue, value);
	}

	public Double getInitialPhi() {
		return initialPhi;
	}

	public void setInitialPhi(Double value) {
		// No event is sent here, unlike setName, so listeners are not told about a changed initial
		// RH.
		this.initialPhi = value;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color value) {
		Color oldValue = this.color;
		this.color = value;
		this.support.firePropertyChange("color", oldValue, value);
	}

	public Integer getSubstrateClass() {
		return substrateClass;
	}

	public void setSubstrateClass(Integer value) {
		// This setter, like the remaining ones, sends no property change.
		this.substrateClass = value;
	}

	public String getDataFile() {
		return dataFile;
	}

	public void setDataFile(String value) {
		this.dataFile = value;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String value) {
		this.isActive = value;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String value) {
		this.startDate = value;
	}

	public boolean isStartDateEditable() {
		return startDateEditable;
	}

	public void setStartDateEditable(boolean value) {
		this.startDateEditable = value;
	}

	public ComponentType getComponent() {
		return component;
	}

	public void setComponent(ComponentType value) {
		this.component = value;
	}

	public ControlParamsType getControlParams() {
		return controlParams;
	}

	public void setControlParams(ControlParamsType value) {
		this.controlParams = value;
	}

	public DataType getData() {
		return data;
	}

	public void setData(DataType value) {
		this.data = value;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer value) {
		this.index = value;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}

	/**
	 * Writes a colour as #rrggbb.
	 */
	public static class ColorAdapter extends XmlAdapter<String, Color> {

		@Override
		public Color unmarshal(String value) {
			// trim removes whitespace around the element text. Color.decode then reads #rrggbb and
			// throws NumberFormatException on text it cannot decode.
			return Color.decode(value.trim());
		}

		@Override
		public String marshal(Color value) {
			// getRGB packs alpha into the top byte, and masking to 24 bits drops it; %06x pads
			// with zeros. For example, new Color(0, 128, 255) gives #0080ff, and white gives
			// #ffffff. Transparency does not survive the round trip.
			return String.format("#%06x", value.getRGB() & 0xffffff);
		}
	}
}
