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
 * One layer's results: a LayerName element followed by a Scalars element in that order, plus an
 * optional Index attribute. Field access means unmarshalling fills these fields without firing any
 * events.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayerResultType", propOrder = {
		"layerName",
		"scalars"
})
public class LayerResultType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "LayerName", required = true)
	protected String layerName;
	// required=true only shapes a generated schema. A document lacking Scalars still unmarshals,
	// with null here.
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType scalars;
	@XmlAttribute(name = "Index")
	protected Integer index;


	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Gets the value of the layerName property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getLayerName() {
		return layerName;
	}

	/**
	 * Sets the value of the layerName property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setLayerName(String value) {
		String oldValue = this.layerName;
		this.layerName = value;
		support.firePropertyChange("layerName", oldValue, value);
	}

	/**
	 * Gets the value of the scalars property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link ScalarsType }
	 */
	public ScalarsType getScalars() {
		return scalars;
	}

	/**
	 * Sets the value of the scalars property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link ScalarsType }
	 */
	public void setScalars(ScalarsType value) {
		// Replacing the object fires an event. Edits made inside the held ScalarsType are never
		// reported through this object's listeners.
		ScalarsType oldValue = this.scalars;
		this.scalars = value;
		support.firePropertyChange("scalars", oldValue, value);
	}

	/**
	 * Gets the value of the index property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link Integer }
	 */
	public Integer getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link Integer }
	 */
	public void setIndex(Integer value) {
		// Passing null clears the attribute, and Index is then left out of the output.
		Integer oldValue = this.index;
		this.index = value;
		support.firePropertyChange("index", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}
}
