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
 * Name, GraphCount, IsPortrait and Graphs are child elements written in propOrder order. Index is
 * an attribute and is not listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageType", propOrder = {
    "name",
    "graphCount",
    "isPortrait",
    "graphs"
})
public class PageType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Primitive int, so an absent GraphCount element reads as 0. The value is stored separately,
    // and nothing here ties it to the contents of graphs.
    @XmlElement(name = "GraphCount")
    protected int graphCount;
    @XmlElement(name = "IsPortrait", required = true)
    protected String isPortrait;
    @XmlElement(name = "Graphs", required = true)
    protected GraphsType graphs;
    // An absent Index attribute stays null, so check before unboxing.
    @XmlAttribute(name = "Index")
    protected Integer index;

    // Excluded from XML. Events are delivered on the Swing event dispatch thread.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        String oldValue = this.name;
        this.name = value;
        this.support.firePropertyChange("name", oldValue, value);

    }

    /**
     * Ruft den Wert der graphCount-Eigenschaft ab.
     * 
     */
    public int getGraphCount() {
        return graphCount;
    }

    /**
     * Legt den Wert der graphCount-Eigenschaft fest.
     * 
     */
    public void setGraphCount(int value) {
        // No event fires when the int value is unchanged.
        int oldValue = this.graphCount;
        this.graphCount = value;
        this.support.firePropertyChange("graphCount", oldValue, value);
    }

    /**
     * Ruft den Wert der isPortrait-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsPortrait() {
        return isPortrait;
    }

    /**
     * Legt den Wert der isPortrait-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsPortrait(String value) {
        String oldValue = this.isPortrait;
        this.isPortrait = value;
        this.support.firePropertyChange("isPortrait", oldValue, value);
    }

    /**
     * Ruft den Wert der graphs-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GraphsType }
     *     
     */
    public GraphsType getGraphs() {
        return graphs;
    }

    /**
     * Legt den Wert der graphs-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GraphsType }
     *     
     */
    public void setGraphs(GraphsType value) {
        // Only replacement of the GraphsType reference is reported. Edits inside the current
        // graphs object are not.
        GraphsType oldValue = this.graphs;
        this.graphs = value;
        this.support.firePropertyChange("graphs", oldValue, value);
    }

    /**
     * Ruft den Wert der index-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * Legt den Wert der index-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIndex(Integer value) {
        Integer oldValue = this.index;
        this.index = value;
        this.support.firePropertyChange("index", oldValue, value);

    }

    // Events carry Java field names such as "graphCount", not XML names.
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
