package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctionsType", propOrder = {
    "function"
})
public class FunctionsType 
	implements Serializable
{
    private static final long serialVersionUID = 1L;
	// Each Function element becomes one list entry in document order, with no wrapping element
	// around them.
	@XmlElement(name = "Function")
    protected List<FunctionType> function;
	@XmlTransient
	private SwingPropertyChangeSupport support;
    
	public FunctionsType() {
		support = new SwingPropertyChangeSupport(this, true);
	}

    /**
     * Gets the value of the function property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the function property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFunction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FunctionType }
     * 
     * 
     */
    public List<FunctionType> getFunction() {
        // Created on first access, so callers never get null, even when the document held no
        // Function element and JAXB left the field unset.
        if (function == null) {
            function = new ArrayList<FunctionType>();
        }
        // The returned list is live. Adding or removing entries fires no event, so listeners
        // registered on this object are not told of list changes.
        return this.function;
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
