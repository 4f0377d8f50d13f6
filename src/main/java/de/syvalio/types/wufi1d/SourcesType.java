/*
 * Holds an element's text content together with an optional Count attribute for JAXB, and reports
 * changes to either as bound bean property events. JAXB reads and writes the fields directly, so
 * values loaded from XML fire no events. Only calls to the setters notify the listeners registered
 * through the add methods.
 */
package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourcesType", propOrder = {
    "value"
})
public class SourcesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // @XmlValue makes this string the element's text, while count becomes the Count attribute,
    // which is left out of the output when it is null.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "Count")
    protected Integer count;
    
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public SourcesType(){
        // JAXB also calls this no-arg constructor when it builds an instance, so the @XmlTransient
        // support always exists. The true flag has events delivered on the Swing event dispatch
        // thread.
        support = new SwingPropertyChangeSupport(this,true);
    }
    

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        String oldValue = this.value;
        this.value = value;
        // The old value is read before the assignment so listeners get both values. No event is
        // sent when the old and new values are equal and non-null, so setting "a" over "a" is
        // silent.
        support.firePropertyChange("value", oldValue, value);
    }

    /**
     * @return the count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * @param value the count to set
     */
    public void setCount(Integer value) {
        Integer oldValue = this.count;
        this.count = value;
        support.firePropertyChange("count", oldValue, value);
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
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
       support.removePropertyChangeListener(listener);
    }
    
}
