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
 * Only Generated, GenerationMode and Items are elements ordered by propOrder. id, name and version
 * are attributes whose XML names default to the field names; being boxed, they are null when the
 * attribute is missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctionType", propOrder = {
    "generated",
    "generationMode",
    "items"
})
public class FunctionType 
	implements Serializable
{
    private static final long serialVersionUID = 1L;
	@XmlElement(name = "Generated", required = true)
    protected String generated;
    // A missing GenerationMode element leaves 0. Its setter uses the int overload of
    // firePropertyChange, which boxes both values and sends nothing when they are equal, e.g. 2
    // over 2.
    @XmlElement(name = "GenerationMode")
    protected int generationMode;
    // Required in the schema only. The field is null until unmarshalled or set.
    @XmlElement(name = "Items", required = true)
    protected ItemsType items;
    @XmlAttribute
    protected Integer id;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected Integer version;
	@XmlTransient
	private SwingPropertyChangeSupport support;
    
	public FunctionType() {
		// Listeners are notified on the Swing event dispatch thread, as in the other types of this
		// package.
		support = new SwingPropertyChangeSupport(this, true);
	}

    /**
     * Gets the value of the generated property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGenerated() {
        return generated;
    }

    /**
     * Sets the value of the generated property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGenerated(String value) {
        String oldValue = this.generated;
    	this.generated = value;
        support.firePropertyChange("generated", oldValue, value);
    }

    /**
     * Gets the value of the generationMode property.
     * 
     */
    public int getGenerationMode() {
        return generationMode;
    }

    /**
     * Sets the value of the generationMode property.
     * 
     */
    public void setGenerationMode(int value) {
        int oldValue = this.generationMode;
        this.generationMode = value;
        support.firePropertyChange("generationMode", oldValue, value);
    }

    /**
     * Gets the value of the items property.
     * 
     * @return
     *     possible object is
     *     {@link ItemsType }
     *     
     */
    public ItemsType getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemsType }
     *     
     */
    public void setItems(ItemsType value) {
        ItemsType oldValue = this.items;
    	this.items = value;
        // Reported only when the ItemsType reference itself changes. Edits made inside the object
        // returned by getItems reach no listener here.
        support.firePropertyChange("items", oldValue, value);
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        Integer oldValue = this.id;
    	this.id = value;
        support.firePropertyChange("id", oldValue, value);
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
        support.firePropertyChange("name", oldValue, value);
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVersion(Integer value) {
        Integer oldValue = this.version;
    	this.version = value;
        support.firePropertyChange("version", oldValue, value);
    }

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
	public void removePropertyChangeListener(
			PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
    
}
