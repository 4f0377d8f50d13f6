/*
 * Binds the surface transfer settings to XML for JAXB: seven integer selection IDs, matching
 * string names and string flags, and a nested ScalarsType. Every String and ScalarsType setter
 * fires a bound property event through the shared Swing support object, while the int setters only
 * assign. JAXB fills the fields directly, so reading XML notifies no one; listeners see only later
 * setter calls. Listeners attach to all properties or to one property name, and must be removed
 * the same way they were added.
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
 * The element order in marshalled XML follows this list. Each field JAXB binds here must also
 * appear in it, or JAXB rejects the class when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurfaceTransferType", propOrder = {
    "selectionIDComponentExt",
    "selectionIDSdExt",
    "selectionIDRadiationShortWave",
    "selectionIDRadiationLongWave",
    "selectionIDRain",
    "selectionIDComponentInt",
    "selectionIDSdInt",
    "nameComponentExt",
    "nameSdExt",
    "nameRadiationShortWave",
    "nameRadiationLongWave",
    "nameRain",
    "nameComponentInt",
    "nameSdInt",
    "isWindDependent",
    "isUserDefinedComponentExt",
    "isUserDefinedSdExt",
    "isUserDefinedRadiationShortWave",
    "isUserDefinedRadiationLongWave",
    "isUserDefinedRain",
    "isUserDefinedComponentInt",
    "isUserDefinedSdInt",
    "isNoRainAbsorbtion",
    "isExplicitRadiationBalance",
    "hasLongWaveParts",
    "scalars"
})
public class SurfaceTransferType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The int IDs have no null state: when an element is missing from the input, the field keeps
    // its default of 0.
    @XmlElement(name = "SelectionIDComponentExt")
    protected int selectionIDComponentExt;
    @XmlElement(name = "SelectionIDSdExt")
    protected int selectionIDSdExt;
    @XmlElement(name = "SelectionIDRadiationShortWave")
    protected int selectionIDRadiationShortWave;
    @XmlElement(name = "SelectionIDRadiationLongWave")
    protected int selectionIDRadiationLongWave;
    @XmlElement(name = "SelectionIDRain")
    protected int selectionIDRain;
    @XmlElement(name = "SelectionIDComponentInt")
    protected int selectionIDComponentInt;
    @XmlElement(name = "SelectionIDSdInt")
    protected int selectionIDSdInt;
    // The required flag on these elements takes effect in a generated schema; the setters
    // themselves accept null.
    @XmlElement(name = "NameComponentExt", required = true)
    protected String nameComponentExt;
    @XmlElement(name = "NameSdExt", required = true)
    protected String nameSdExt;
    @XmlElement(name = "NameRadiationShortWave", required = true)
    protected String nameRadiationShortWave;
    @XmlElement(name = "NameRadiationLongWave", required = true)
    protected String nameRadiationLongWave;
    @XmlElement(name = "NameRain", required = true)
    protected String nameRain;
    @XmlElement(name = "NameComponentInt", required = true)
    protected String nameComponentInt;
    @XmlElement(name = "NameSdInt", required = true)
    protected String nameSdInt;
    // The Is and Has fields keep the flag text exactly as read, with no conversion to boolean, so
    // callers must interpret the string themselves.
    @XmlElement(name = "IsWindDependent", required = true)
    protected String isWindDependent;
    @XmlElement(name = "IsUserDefinedComponentExt", required = true)
    protected String isUserDefinedComponentExt;
    @XmlElement(name = "IsUserDefinedSdExt", required = true)
    protected String isUserDefinedSdExt;
    @XmlElement(name = "IsUserDefinedRadiationShortWave", required = true)
    protected String isUserDefinedRadiationShortWave;
    @XmlElement(name = "IsUserDefinedRadiationLongWave", required = true)
    protected String isUserDefinedRadiationLongWave;
    @XmlElement(name = "IsUserDefinedRain", required = true)
    protected String isUserDefinedRain;
    @XmlElement(name = "IsUserDefinedComponentInt", required = true)
    protected String isUserDefinedComponentInt;
    @XmlElement(name = "IsUserDefinedSdInt", required = true)
    protected String isUserDefinedSdInt;
    @XmlElement(name = "IsNoRainAbsorbtion", required = true)
    protected String isNoRainAbsorbtion;
    @XmlElement(name = "IsExplicitRadiationBalance", required = true)
    protected String isExplicitRadiationBalance;
    @XmlElement(name = "HasLongWaveParts", required = true)
    protected String hasLongWaveParts;
    // A nested complex element; this object holds a reference to it and does not copy it.
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType scalars;
    
    // @XmlTransient keeps the listener support out of the XML mapping, which field access would
    // otherwise try to bind.
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public SurfaceTransferType(){
        // With true, a setter called off the event dispatch thread has its events queued onto that
        // thread, so listeners run later rather than inside the setter call.
        support = new SwingPropertyChangeSupport(this,true);
    }

    /**
     * @return the selectionIDComponentExt
     */
    public int getSelectionIDComponentExt() {
        return selectionIDComponentExt;
    }

    /**
     * @param value the selectionIDComponentExt to set
     */
    public void setSelectionIDComponentExt(int value) {
        // The int setters fire no event, so a listener registered for "selectionIDComponentExt" is
        // never called.
        this.selectionIDComponentExt = value;
    }

    /**
     * @return the selectionIDSdExt
     */
    public int getSelectionIDSdExt() {
        return selectionIDSdExt;
    }

    /**
     * @param value the selectionIDSdExt to set
     */
    public void setSelectionIDSdExt(int value) {
        this.selectionIDSdExt = value;
    }

    /**
     * @return the selectionIDRadiationShortWave
     */
    public int getSelectionIDRadiationShortWave() {
        return selectionIDRadiationShortWave;
    }

    /**
     * @param value the selectionIDRadiationShortWave to set
     */
    public void setSelectionIDRadiationShortWave(int value) {
        this.selectionIDRadiationShortWave = value;
    }

    /**
     * @return the selectionIDRadiationLongWave
     */
    public int getSelectionIDRadiationLongWave() {
        return selectionIDRadiationLongWave;
    }

    /**
     * @param value the selectionIDRadiationLongWave to set
     */
    public void setSelectionIDRadiationLongWave(int value) {
        this.selectionIDRadiationLongWave = value;
    }

    /**
     * @return the selectionIDRain
     */
    public int getSelectionIDRain() {
        return selectionIDRain;
    }

    /**
     * @param value the selectionIDRain to set
     */
    public void setSelectionIDRain(int value) {
        // As with the other IDs, listeners do not see this change; code that needs to react must
        // watch a name or flag property or query the getter.
        this.selectionIDRain = value;
    }

    /**
     * @return the selectionIDComponentInt
     */
    public int getSelectionIDComponentInt() {
        return selectionIDComponentInt;
    }

    /**
     * @param value the selectionIDComponentInt to set
     */
    public void setSelectionIDComponentInt(int value) {
        this.selectionIDComponentInt = value;
    }

    /**
     * @return the selectionIDSdInt
     */
    public int getSelectionIDSdInt() {
        return selectionIDSdInt;
    }

    /**
     * @param value the selectionIDSdInt to set
     */
    public void setSelectionIDSdInt(int value) {
        // This is the last of the silent setters; from nameComponentExt on, every setter reports
        // its change.
        this.selectionIDSdInt = value;
    }

    /**
     * @return the nameComponentExt
     */
    public String getNameComponentExt() {
        return nameComponentExt;
    }

    /**
     * @param value the nameComponentExt to set
     */
    public void setNameComponentExt(String value) {
        String oldValue = this.nameComponentExt;
        this.nameComponentExt = value;
        // Only equal non-null values suppress the event. Setting null over null still fires, while
        // setting "Wall" over "Wall" does not.
        support.firePropertyChange("nameComponentExt", oldValue, value);
    }

    /**
     * @return the nameSdExt
     */
    public String getNameSdExt() {
        return nameSdExt;
    }

    /**
     * @param value the nameSdExt to set
     */
    public void setNameSdExt(String value) {
        String oldValue = this.nameSdExt;
        this.nameSdExt = value;
        // The string passed here is the property name that named listeners must register with; a
        // listener added for "nameSdExt" receives only this event.
        support.firePropertyChange("nameSdExt", oldValue, value);
    }

    /**
     * @return the nameRadiationShortWave
     */
    public String getNameRadiationShortWave() {
        return nameRadiationShortWave;
    }

    /**
     * @param value the nameRadiationShortWave to set
     */
    public void setNameRadiationShortWave(String value) {
        String oldValue = this.nameRadiationShortWave;
        this.nameRadiationShortWave = value;
        support.firePropertyChange("nameRadiationShortWave", oldValue, value);
    }

    /**
     * @return the nameRadiationLongWave
     */
    public String getNameRadiationLongWave() {
        return nameRadiationLongWave;
    }

    /**
     * @param value the nameRadiationLongWave to set
     */
    public void setNameRadiationLongWave(String value) {
        String oldValue = this.nameRadiationLongWave;
        this.nameRadiationLongWave = value;
        // The event carries the string that was replaced, so a listener can undo or compare
        // without keeping its own copy.
        support.firePropertyChange("nameRadiationLongWave", oldValue, value);
    }

    /**
     * @return the nameRain
     */
    public String getNameRain() {
        return nameRain;
    }

    /**
     * @param value the nameRain to set
     */
    public void setNameRain(String value) {
        String oldValue = this.nameRain;
        this.nameRain = value;
        support.firePropertyChange("nameRain", oldValue, value);
    }

    /**
     * @return the nameComponentInt
     */
    public String getNameComponentInt() {
        return nameComponentInt;
    }

    /**
     * @param value the nameComponentInt to set
     */
    public void setNameComponentInt(String value) {
        String oldValue = this.nameComponentInt;
        this.nameComponentInt = value;
        support.firePropertyChange("nameComponentInt", oldValue, value);
    }

    /**
     * @return the nameSdInt
     */
    public String getNameSdInt() {
        return nameSdInt;
    }

    /**
     * @param value the nameSdInt to set
     */
    public void setNameSdInt(String value) {
        String oldValue = this.nameSdInt;
        this.nameSdInt = value;
        support.firePropertyChange("nameSdInt", oldValue, value);
    }

    /**
     * @return the isWindDependent
     */
    public String getIsWindDependent() {
        return isWindDependent;
    }

    /**
     * @param value the isWindDependent to set
     */
    public void setIsWindDependent(String value) {
        String oldValue = this.isWindDependent;
        this.isWindDependent = value;
        // Strings compare case-sensitively, so replacing "true" with "True" counts as a change and
        // fires, even if both mean the same flag.
        support.firePropertyChange("isWindDependent", oldValue, value);
    }

    /**
     * @return the isUserDefinedComponentExt
     */
    public String getIsUserDefinedComponentExt() {
        return isUserDefinedComponentExt;
    }

    /**
     * @param value the isUserDefinedComponentExt to set
     */
    public void setIsUserDefinedComponentExt(String value) {
        String oldValue = this.isUserDefinedComponentExt;
        this.isUserDefinedComponentExt = value;
        support.firePropertyChange("isUserDefinedComponentExt", oldValue, value);
    }

    /**
     * @return the isUserDefinedSdExt
     */
    public String getIsUserDefinedSdExt() {
        return isUserDefinedSdExt;
    }

    /**
     * @param value the isUserDefinedSdExt to set
     */
    public void setIsUserDefinedSdExt(String value) {
        String oldValue = this.isUserDefinedSdExt;
        this.isUserDefinedSdExt = value;
        support.firePropertyChange("isUserDefinedSdExt", oldValue, value);
    }

    /**
     * @return the isUserDefinedRadiationShortWave
     */
    public String getIsUserDefinedRadiationShortWave() {
        return isUserDefinedRadiationShortWave;
    }

    /**
     * @param value the isUserDefinedRadiationShortWave to set
     */
    public void setIsUserDefinedRadiationShortWave(String value) {
        String oldValue = this.isUserDefinedRadiationShortWave;
        this.isUserDefinedRadiationShortWave = value;
        support.firePropertyChange("isUserDefinedRadiationShortWave", oldValue, value);
    }

    /**
     * @return the isUserDefinedRadiationLongWave
     */
    public String getIsUserDefinedRadiationLongWave() {
        return isUserDefinedRadiationLongWave;
    }

    /**
     * @param value the isUserDefinedRadiationLongWave to set
     */
    public void setIsUserDefinedRadiationLongWave(String value) {
        String oldValue = this.isUserDefinedRadiationLongWave;
        this.isUserDefinedRadiationLongWave = value;
        // Each flag fires under its own field name, which lets a listener filter on one flag
        // without checking event names itself.
        support.firePropertyChange("isUserDefinedRadiationLongWave", oldValue, value);
    }

    /**
     * @return the isUserDefinedRain
     */
    public String getIsUserDefinedRain() {
        return isUserDefinedRain;
    }

    /**
     * @param value the isUserDefinedRain to set
     */
    public void setIsUserDefinedRain(String value) {
        String oldValue = this.isUserDefinedRain;
        this.isUserDefinedRain = value;
        support.firePropertyChange("isUserDefinedRain", oldValue, value);
    }

    /**
     * @return the isUserDefinedComponentInt
     */
    public String getIsUserDefinedComponentInt() {
        return isUserDefinedComponentInt;
    }

    /**
     * @param value the isUserDefinedComponentInt to set
     */
    public void setIsUserDefinedComponentInt(String value) {
        String oldValue = this.isUserDefinedComponentInt;
        this.isUserDefinedComponentInt = value;
        support.firePropertyChange("isUserDefinedComponentInt", oldValue, value);
    }

    /**
     * @return the isUserDefinedSdInt
     */
    public String getIsUserDefinedSdInt() {
        return isUserDefinedSdInt;
    }

    /**
     * @param value the isUserDefinedSdInt to set
     */
    public void setIsUserDefinedSdInt(String value) {
        String oldValue = this.isUserDefinedSdInt;
        this.isUserDefinedSdInt = value;
        support.firePropertyChange("isUserDefinedSdInt", oldValue, value);
    }

    /**
     * @return the isNoRainAbsorbtion
     */
    public String getIsNoRainAbsorbtion() {
        return isNoRainAbsorbtion;
    }

    /**
     * @param value the isNoRainAbsorbtion to set
     */
    public void setIsNoRainAbsorbtion(String value) {
        String oldValue = this.isNoRainAbsorbtion;
        this.isNoRainAbsorbtion = value;
        // Named listeners must register under this exact spelling, "isNoRainAbsorbtion", or they
        // will never be called.
        support.firePropertyChange("isNoRainAbsorbtion", oldValue, value);
    }

    /**
     * @return the isExplicitRadiationBalance
     */
    public String getIsExplicitRadiationBalance() {
        return isExplicitRadiationBalance;
    }

    /**
     * @param value the isExplicitRadiationBalance to set
     */
    public void setIsExplicitRadiationBalance(String value) {
        String oldValue = this.isExplicitRadiationBalance;
        this.isExplicitRadiationBalance = value;
        support.firePropertyChange("isExplicitRadiationBalance", oldValue, value);
    }

    /**
     * @return the hasLongWaveParts
     */
    public String getHasLongWaveParts() {
        return hasLongWaveParts;
    }

    /**
     * @param value the hasLongWaveParts to set
     */
    public void setHasLongWaveParts(String value) {
        String oldValue = this.hasLongWaveParts;
        this.hasLongWaveParts = value;
        support.firePropertyChange("hasLongWaveParts", oldValue, value);
    }

    /**
     * @return the scalars
     */
    public ScalarsType getScalars() {
        return scalars;
    }

    /**
     * @param value the scalars to set
     */
    public void setScalars(ScalarsType value) {
        ScalarsType oldValue = this.scalars;
        this.scalars = value;
        // An event fires only when the reference is replaced. Edits made inside the object
        // returned by getScalars are not reported by this class.
        support.firePropertyChange("scalars", oldValue, value);
    }
    
    
    // A listener added here receives the events of every firing setter in this class.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            // A listener added this way receives only events whose property name matches exactly.
            support.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            // This removes only a registration made under the same property name. A listener added
            // without a name stays registered.
            support.removePropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
       support.removePropertyChangeListener(listener);
    }
}
