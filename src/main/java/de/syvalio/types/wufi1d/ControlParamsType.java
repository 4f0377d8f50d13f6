/*
 * Holds the output switches and the nested numerical and time-profile settings as a JAXB-bound
 * bean mapped by field access to a ControlParamsType element. Each setter fires a property change
 * carrying the old and new value through one SwingPropertyChangeSupport, so UI code can observe
 * edits after registering a listener. Unmarshalling fills the fields directly and fires nothing.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlParamsType", propOrder = { "doOutputCourses",
		"doOutputProfiles", "doOutputFilm", "numericalSettings",
		"timeProfiles" })
public class ControlParamsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// The DoOutput flags keep the element's raw text, so any comparison against a true or false
	// value happens in the caller.
	@XmlElement(name = "DoOutputCourses", required = true)
	protected String doOutputCourses;
	@XmlElement(name = "DoOutputProfiles", required = true)
	protected String doOutputProfiles;
	@XmlElement(name = "DoOutputFilm", required = true)
	protected String doOutputFilm;
	@XmlElement(name = "NumericalSettings", required = true)
	protected NumericalSettingsType numericalSettings;
	@XmlElement(name = "TimeProfiles", required = true)
	protected TimeProfilesType timeProfiles;
	// Excluded from XML; events go out on the Swing event dispatch thread and are queued when a
	// setter runs on another thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getDoOutputCourses() {
		return doOutputCourses;
	}

	// Setting "true" over null fires an event with old null and new "true"; repeating the same
	// call fires nothing because the values are equal.
	public void setDoOutputCourses(String value) {
		String oldValue = this.doOutputCourses;
		this.doOutputCourses = value;
		this.support.firePropertyChange("doOutputCourses", oldValue, value);
	}

	public String getDoOutputProfiles() {
		return doOutputProfiles;
	}

	public void setDoOutputProfiles(String value) {
		String oldValue = this.doOutputProfiles;
		this.doOutputProfiles = value;
		this.support.firePropertyChange("doOutputProfiles", oldValue, value);
	}

	public String getDoOutputFilm() {
		return doOutputFilm;
	}

	public void setDoOutputFilm(String value) {
		String oldValue = this.doOutputFilm;
		this.doOutputFilm = value;
		this.support.firePropertyChange("doOutputFilm", oldValue, value);
	}

	public NumericalSettingsType getNumericalSettings() {
		return numericalSettings;
	}

	// Fires only when a NumericalSettingsType that is not equal to the old one replaces it;
	// changes inside the nested object stay unreported here.
	public void setNumericalSettings(NumericalSettingsType value) {
		NumericalSettingsType oldValue = this.numericalSettings;
		this.numericalSettings = value;
		this.support
				.firePropertyChange("numericalSettings", oldValue, value);
	}

	public TimeProfilesType getTimeProfiles() {
		return timeProfiles;
	}

	public void setTimeProfiles(TimeProfilesType value) {
		TimeProfilesType oldValue = this.timeProfiles;
		this.timeProfiles = value;
		this.support.firePropertyChange("timeProfiles", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	// The name must match the literal string a setter passes to firePropertyChange, such as
	// "timeProfiles", or the listener is never called.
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
