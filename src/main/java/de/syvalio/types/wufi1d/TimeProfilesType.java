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
 * Wraps the list of TimeProfile elements together with a Count attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeProfilesType", propOrder = {
    "timeProfile"
})
public class TimeProfilesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Each TimeProfileType keeps its own listeners. Nothing here forwards their events.
    @XmlElement(name = "TimeProfile")
    protected List<TimeProfileType> timeProfile;
    // Count is a separate attribute. Nothing here keeps it equal to the size of timeProfile, so a
    // list with 3 entries can still carry any Count.
    @XmlAttribute(name = "Count")
    protected Integer count;
    
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public TimeProfilesType(){
        // Listener calls are delivered on the Swing event thread.
        support = new SwingPropertyChangeSupport(this,true);
    }

    /**
     * Gets the value of the timeProfile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeProfile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeProfile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TimeProfileType }
     * 
     * 
     */
    public List<TimeProfileType> getTimeProfile() {
        // Created on first access, so the result is never null. An element with no TimeProfile
        // children yields an empty list.
        if (timeProfile == null) {
            timeProfile = new ArrayList<TimeProfileType>();
        }
        // Adding to or removing from the returned list fires no property event. Only setCount
        // notifies listeners.
        return this.timeProfile;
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
