/*
 * Holds one time profile entry for JAXB: a Date child element and an optional Index attribute,
 * both reported as bound properties when changed through their setters. Values loaded by JAXB go
 * straight into the fields and fire no events.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeProfileType", propOrder = {
    "date"
})
public class TimeProfileType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The date is kept as the raw element text. Nothing here parses or checks its format.
    @XmlElement(name = "Date", required = true)
    protected String date;
    // The index is an Integer, so a missing Index attribute reads as null rather than 0.
    @XmlAttribute(name = "Index")
    protected Integer index;
    
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public TimeProfileType(){
        // Listeners added later are called on the Swing event dispatch thread because of the true
        // flag.
        support = new SwingPropertyChangeSupport(this,true);
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param value the date to set
     */
    public void setDate(String value) {
        String oldValue = this.date;
        this.date = value;
        // Setting the same non-null date again fires nothing. Setting null over null still fires.
        support.firePropertyChange("date", oldValue, value);
    }

    /**
     * @return the index
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * @param value the index to set
     */
    public void setIndex(Integer value) {
        Integer oldValue = this.index;
        this.index = value;
        // The Integer values are compared with equals, so a new Integer(3) replacing 3 is silent.
        support.firePropertyChange("index", oldValue, value);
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
