/*
 * Holds one component's settings as a JAXB-bound bean, read and written by field access so that
 * unmarshalling fills the fields directly and fires no events. Setters for strings and the nested
 * scalars, layers and surface-transfer objects announce each change through one
 * SwingPropertyChangeSupport. The int ID setters change their field silently. A listener hears
 * only changes made after it is added.
 */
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
 * Field access means JAXB bypasses the setters, and propOrder fixes the order in which child
 * elements are written, so a new field must also be added to this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComponentType", propOrder = { "name", "description",
		"initialRHID", "initialTempID", "gridID", "fileInitialRH",
		"fileInitialTemp", "orientationID", "heightID", "isAutoGrid",
		"initialRHUnitsID", "initialTempUnitsID", "isASHRAE160", "scalars",
		"layers", "surfaceTransfer" })
public class ComponentType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Required elements are kept as raw element text; flags such as IsAutoGrid and IsASHRAE160
	// stay Strings, so no boolean parsing happens here.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Description", required = true)
	protected String description;
	// Primitive int elements stay 0 when the element is absent, and because they cannot be null
	// they are always written on marshal.
	@XmlElement(name = "InitialRHID")
	protected int initialRHID;
	@XmlElement(name = "InitialTempID")
	protected int initialTempID;
	@XmlElement(name = "GridID")
	protected int gridID;
	@XmlElement(name = "FileInitialRH", required = true)
	protected String fileInitialRH;
	@XmlElement(name = "FileInitialTemp", required = true)
	protected String fileInitialTemp;
	@XmlElement(name = "OrientationID")
	protected int orientationID;
	@XmlElement(name = "HeightID")
	protected int heightID;
	@XmlElement(name = "IsAutoGrid", required = true)
	protected String isAutoGrid;
	@XmlElement(name = "InitialRHUnitsID")
	protected int initialRHUnitsID;
	@XmlElement(name = "InitialTempUnitsID")
	protected int initialTempUnitsID;
	@XmlElement(name = "IsASHRAE160", required = true)
	protected String isASHRAE160;
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType scalars;
	@XmlElement(name = "Layers", required = true)
	protected LayersType layers;
	@XmlElement(name = "SurfaceTransfer", required = true)
	protected SurfaceTransferType surfaceTransfer;
	// Excluded from the XML; the true argument makes events reach listeners on the Swing event
	// dispatch thread, so a setter called on another thread returns before listeners run.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getName() {
		return name;
	}

	// The old value is read before assignment so the event carries both; PropertyChangeSupport
	// skips the event when old and new are equal and non-null, e.g. setting "A" over "A" notifies
	// no one, while null over null still fires.
	public void setName(String value) {
		String oldValue = this.name;
		this.name = value;
		this.support.firePropertyChange("name", oldValue, value);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		String oldValue = this.description;
		this.description = value;
		this.support.firePropertyChange("description", oldValue, value);
	}

	public int getInitialRHID() {
		return initialRHID;
	}

	// Unlike the String and object setters, the int setters fire no property change, so listeners
	// are not told about ID changes.
	public void setInitialRHID(int value) {
		this.initialRHID = value;
	}

	public int getInitialTempID() {
		return initialTempID;
	}

	public void setInitialTempID(int value) {
		this.initialTempID = value;
	}

	public int getGridID() {
		return gridID;
	}

	public void setGridID(int value) {
		this.gridID = value;
	}

	public String getFileInitialRH() {
		return fileInitialRH;
	}

	public void setFileInitialRH(String value) {
		String oldValue = this.fileInitialRH;
		this.fileInitialRH = value;
		this.support.firePropertyChange("fileInitialRH", oldValue, value);
	}

	public String getFileInitialTemp() {
		return fileInitialTemp;
	}

	public void setFileInitialTemp(String value) {
		String oldValue = this.fileInitialTemp;
		this.fileInitialTemp = value;
		this.support.firePropertyChange("fileInitialTemp", oldValue, value);
	}

	public int getOrientationID() {
		return orientationID;
	}

	public void setOrientationID(int value) {
		this.orientationID = value;
	}

	public int getHeightID() {
		return heightID;
	}

	public void setHeightID(int value) {
		this.heightID = value;
	}

	public String getIsAutoGrid() {
		return isAutoGrid;
	}

	public void setIsAutoGrid(String value) {
		String oldValue = this.isAutoGrid;
		this.isAutoGrid = value;
		this.support.firePropertyChange("isAutoGrid", oldValue, value);
	}

	public int getInitialRHUnitsID() {
		return initialRHUnitsID;
	}

	public void setInitialRHUnitsID(int value) {
		this.initialRHUnitsID = value;
	}

	public int getInitialTempUnitsID() {
		return initialTempUnitsID;
	}

	public void setInitialTempUnitsID(int value) {
		this.initialTempUnitsID = value;
	}

	public String getIsASHRAE160() {
		return isASHRAE160;
	}

	public void setIsASHRAE160(String value) {
		String oldValue = this.isASHRAE160;
		this.isASHRAE160 = value;
		this.support.firePropertyChange("isASHRAE160", oldValue, value);
	}

	public ScalarsType getScalars() {
		return scalars;
	}

	// Only replacing the whole ScalarsType object fires an event, judged by equals; edits inside
	// the existing nested object are not reported by this bean.
	public void setScalars(ScalarsType value) {
		ScalarsType oldValue = this.scalars;
		this.scalars = value;
		this.support.firePropertyChange("scalars", oldValue, value);
	}

	public LayersType getLayers() {
		return layers;
	}

	public void setLayers(LayersType value) {
		LayersType oldValue = this.layers;
		this.layers = value;
		this.support.firePropertyChange("layers", oldValue, value);
	}

	public SurfaceTransferType getSurfaceTransfer() {
		return surfaceTransfer;
	}

	public void setSurfaceTransfer(SurfaceTransferType value) {
		SurfaceTransferType oldValue = this.surfaceTransfer;
		this.surfaceTransfer = value;
		this.support.firePropertyChange("surfaceTransfer", oldValue, value);
	}

	// A listener added here receives every property name this class fires; the named overload
	// below filters to one name.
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

	// Removes a listener added with the unnamed overload; one registered under a property name
	// must be removed with the named overload.
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}

}
