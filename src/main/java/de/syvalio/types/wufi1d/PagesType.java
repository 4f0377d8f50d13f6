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

/**
 * Container of repeated Page elements with a Count attribute. Count is not derived from the list:
 * adding three pages through getPage() leaves count unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagesType", propOrder = {
    "page"
})
public class PagesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Page")
    protected List<PageType> page;
    // An absent Count attribute stays null.
    @XmlAttribute(name = "Count")
    protected Integer count;

    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gets the value of the page property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the page property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PageType }
     * 
     * 
     */
    public List<PageType> getPage() {
        // The list is created on first access so callers never get null. An empty list writes no
        // Page elements.
        if (page == null) {
            page = new ArrayList<PageType>();
        }
        // Returns the live list. Changes made through it bypass the listeners, since no event
        // fires.
        return this.page;
    }

    /**
     * Ruft den Wert der count-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Legt den Wert der count-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCount(Integer value) {
        Integer oldValue = this.count;
        this.count = value;
        this.support.firePropertyChange("count", oldValue, value);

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
