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
 * <p>Java class for ScalarsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScalarsType", propOrder = {
    "scalar"
})
public class ScalarsType
    implements Serializable
{

    // Fixed at 1 so added or removed fields do not by themselves break reading older serialized
    // instances.
    private final static long serialVersionUID = 1L;
    // Each Scalar element becomes one entry in document order. An empty list writes no Scalar
    // elements.
    @XmlElement(name = "Scalar")
    protected List<ScalarType> scalar;
    @XmlAttribute(name = "Count")
    protected Integer count;
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gets the value of the scalar property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the scalar property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getScalar().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ScalarType }
     * 
     * 
     */
    public List<ScalarType> getScalar() {
        // Created on first access, so this never returns null. Edits made through the live list
        // fire no change event.
        if (scalar == null) {
            scalar = new ArrayList<ScalarType>();
        }
        return this.scalar;
    }

    /**
     * Gets the value of the count property.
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
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCount(Integer value) {
        // Count is stored as given and never follows the list size.
        Integer old = this.count;
        this.count = value;
        support.firePropertyChange("count", old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

}
