/*
 * Maps a sequence of CurvePicture child elements and a Count attribute, keeping the entries in a
 * lazily created list that callers edit directly. Property change events, delivered on the Swing
 * event thread, cover only count; adding or removing list entries notifies no one.
 */
package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurvePicturesType", propOrder = { "curvePicture" })
public class CurvePicturesType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "CurvePicture")
	protected List<CurvePictureType> curvePicture;
	@XmlAttribute(name = "Count")
	protected Integer count;
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	// Never returns null; the first call stores an empty ArrayList so later calls and the
	// marshaller see the same list, and entries added to it are written as CurvePicture elements
	// in list order.
	public List<CurvePictureType> getCurvePicture() {
		if (curvePicture == null) {
			curvePicture = new ArrayList<CurvePictureType>();
		}
		return this.curvePicture;
	}

	public Integer getCount() {
		return count;
	}

	// Count is independent of the list, so three entries with count 2 are written exactly as they
	// are.
	public void setCount(Integer value) {
		Integer oldValue = this.count;
		this.count = value;
		this.support.firePropertyChange("count", oldValue, value);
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
