/*
 * Holds one XML item whose three float attributes, time, rh and te, are bound by JAXB; each setter
 * stores the new value and then notifies registered listeners with the old and new values, and
 * items sort by time through compareTo.
 */
package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemType", propOrder = {
})
public class ItemType implements Comparable<ItemType> {

	// The true flag makes SwingPropertyChangeSupport deliver events on the Swing event dispatch
	// thread; XmlTransient keeps this field out of the XML.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	@XmlAttribute(required = true)
	private float time;
	@XmlAttribute(required = true)
	private float rh;
	@XmlAttribute(required = true)
	private float te;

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

	/**
	 * Gets the value of the time property.
	 */
	public float getTime() {
		return time;
	}

	/**
	 * Sets the value of the time property.
	 */
	public void setTime(float value) {
		float oldValue = this.time;
		this.time = value;
		// The floats are boxed to Float here, so setting a value equal to the current one fires no
		// event.
		this.support.firePropertyChange("time", oldValue, value);
	}

	/**
	 * Gets the value of the rh property.
	 */
	public float getRh() {
		return rh;
	}

	/**
	 * Sets the value of the rh property.
	 */
	public void setRh(float value) {
		float oldValue = this.rh;
		this.rh = value;
		this.support.firePropertyChange("rh", oldValue, value);
	}

	/**
	 * Gets the value of the te property.
	 */
	public float getTe() {
		return te;
	}

	/**
	 * Sets the value of the te property.
	 */
	public void setTe(float value) {
		float oldValue = this.te;
		this.te = value;
		this.support.firePropertyChange("te", oldValue, value);
	}

	// Orders by ascending time: with this at 2.0 and other at 5.0 it returns -1. If either time is
	// NaN, both tests are false and the result is 0.
	@Override
	public int compareTo(ItemType other) {
		float temp = other.getTime();

		if (temp > this.getTime()) {
			return -1;
		}
		else if (temp < this.getTime()) {
			return 1;
		}
		else {
			return 0;
		}
	}
}
