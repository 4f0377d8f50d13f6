/*
 * Holds a project's header data as a JAXB-bound bean: each bound field is an optional String
 * element, written in the propOrder sequence. Each setter first stores its value and then fires a
 * property change, so listeners registered through addPropertyChangeListener can refresh views
 * showing the header. The property change support is transient, so it never reaches the XML, and
 * it delivers events on the Swing event thread.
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
 * The project's header data: name, number, client, contact, address, editor, date and remarks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CharacteristicsType", propOrder = { "projectName",
		"projectNumber", "customer", "contactPerson", "areaCode", "street",
		"phone", "fax", "eMail", "editor", "dateOfProject", "remarks" })
public class CharacteristicsType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "ProjectName")
	protected String projectName;
	@XmlElement(name = "ProjectNumber")
	protected String projectNumber;
	@XmlElement(name = "Customer")
	protected String customer;
	@XmlElement(name = "ContactPerson")
	protected String contactPerson;
	@XmlElement(name = "AreaCode")
	protected String areaCode;
	@XmlElement(name = "Street")
	protected String street;
	@XmlElement(name = "Phone")
	protected String phone;
	@XmlElement(name = "Fax")
	protected String fax;
	@XmlElement(name = "EMail")
	protected String eMail;
	@XmlElement(name = "Editor")
	protected String editor;
	@XmlElement(name = "DateOfProject")
	protected String dateOfProject;
	@XmlElement(name = "Remarks")
	protected String remarks;
	// The true argument makes the support hand events fired from another thread over to the Swing
	// event thread. Listeners are kept per instance, and a freshly unmarshalled object has none.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getProjectName() {
		return projectName;
	}

	// Each setter follows this pattern: remember the old value, store the new one, then fire.
	// Reversing the order would let listeners read the stale value.
	public void setProjectName(String value) {
		String oldValue = this.projectName;
		this.projectName = value;
		// No event is sent when old and new are equal and non-null, so repeated identical input
		// causes no refresh; a change from null to null still fires.
		this.support.firePropertyChange("projectName", oldValue, value);
	}

	public String getProjectNumber() {
		return projectNumber;
	}

	public void setProjectNumber(String value) {
		String oldValue = this.projectNumber;
		this.projectNumber = value;
		this.support.firePropertyChange("projectNumber", oldValue, value);
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String value) {
		String oldValue = this.customer;
		this.customer = value;
		this.support.firePropertyChange("customer", oldValue, value);
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String value) {
		String oldValue = this.contactPerson;
		this.contactPerson = value;
		this.support.firePropertyChange("contactPerson", oldValue, value);
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String value) {
		String oldValue = this.areaCode;
		this.areaCode = value;
		this.support.firePropertyChange("areaCode", oldValue, value);
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String value) {
		String oldValue = this.street;
		this.street = value;
		this.support.firePropertyChange("street", oldValue, value);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String value) {
		String oldValue = this.phone;
		this.phone = value;
		this.support.firePropertyChange("phone", oldValue, value);
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String value) {
		String oldValue = this.fax;
		this.fax = value;
		this.support.firePropertyChange("fax", oldValue, value);
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String value) {
		String oldValue = this.eMail;
		this.eMail = value;
		// The event name here is EMail with a capital E, while the other events carry their
		// field's name. A listener that filters by property name must use EMail.
		this.support.firePropertyChange("EMail", oldValue, value);
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String value) {
		String oldValue = this.editor;
		this.editor = value;
		this.support.firePropertyChange("editor", oldValue, value);
	}

	public String getDateOfProject() {
		return dateOfProject;
	}

	public void setDateOfProject(String value) {
		String oldValue = this.dateOfProject;
		this.dateOfProject = value;
		// The date is held as free text; nothing here parses or validates it.
		this.support.firePropertyChange("dateOfProject", oldValue, value);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String value) {
		String oldValue = this.remarks;
		this.remarks = value;
		// Remarks may span several lines; the value is stored as given.
		this.support.firePropertyChange("remarks", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}
}
