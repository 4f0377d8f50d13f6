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
 * <p>
 * Java-Klasse für LayerType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="LayerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Scalars"/>
 *         &lt;element ref="{}Material"/>
 *         &lt;element ref="{}GridSubdivisionsManual"/>
 *         &lt;element ref="{}MonitorPositions"/>
 *         &lt;element ref="{}Sources"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}Index"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayerType", propOrder = { "scalars", "material", "gridSubdivisionsManual", "monitorPositions", "sources" })
public class LayerType implements Serializable
{

	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized layers unreadable.
	private static final long serialVersionUID = 1L;
	// The required flag describes the schema only. The field starts as null and the setter accepts
	// null.
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType scalars;
	@XmlElement(name = "Material", required = true)
	protected MaterialType material;
	@XmlElement(name = "GridSubdivisionsManual", required = true)
	protected GridSubdivisionsManualType gridSubdivisionsManual;
	@XmlElement(name = "MonitorPositions", required = true)
	protected MonitorPositionsType monitorPositions;
	@XmlElement(name = "Sources", required = true)
	protected SourcesType sources;
	// When the Index attribute is absent this stays null rather than 0, so callers must check for
	// null before unboxing.
	@XmlAttribute(name = "Index")
	protected Integer index;

	// The support object is left out of the XML but is not a transient field, so Java
	// serialization writes it with the layer. With true, listeners are notified on the Swing event
	// dispatch thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Ruft den Wert der scalars-Eigenschaft ab.
	 *
	 * @return possible object is {@link ScalarsType }
	 *
	 */
	public ScalarsType getScalars()
	{
		return scalars;
	}

	/**
	 * Legt den Wert der scalars-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link ScalarsType }
	 *
	 */
	public void setScalars(ScalarsType value)
	{
		ScalarsType oldValue = this.scalars;
		this.scalars = value;
		// Listeners receive the previous object as the old value. No event is fired when the old
		// and new objects are equal by equals and non-null.
		support.firePropertyChange("scalars", oldValue, this.scalars);
	}

	/**
	 * Ruft den Wert der material-Eigenschaft ab.
	 *
	 * @return possible object is {@link MaterialType }
	 *
	 */
	public MaterialType getMaterial()
	{
		return material;
	}

	/**
	 * Legt den Wert der material-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link MaterialType }
	 *
	 */
	public void setMaterial(MaterialType value)
	{
		MaterialType oldValue = this.material;
		this.material = value;
		support.firePropertyChange("material", oldValue, this.material);
	}

	/**
	 * Ruft den Wert der gridSubdivisionsManual-Eigenschaft ab.
	 *
	 * @return possible object is {@link GridSubdivisionsManualType }
	 *
	 */
	public GridSubdivisionsManualType getGridSubdivisionsManual()
	{
		return gridSubdivisionsManual;
	}

	/**
	 * Legt den Wert der gridSubdivisionsManual-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link GridSubdivisionsManualType }
	 *
	 */
	public void setGridSubdivisionsManual(GridSubdivisionsManualType value)
	{
		GridSubdivisionsManualType oldValue = this.gridSubdivisionsManual;
		this.gridSubdivisionsManual = value;
		// The property name passed here must match the name listeners register under; a listener
		// for "gridSubdivisions" would never be called.
		support.firePropertyChange("gridSubdivisionsManual", oldValue, this.gridSubdivisionsManual);
	}

	/**
	 * Ruft den Wert der monitorPositions-Eigenschaft ab.
	 *
	 * @return possible object is {@link MonitorPositionsType }
	 *
	 */
	public MonitorPositionsType getMonitorPositions()
	{
		return monitorPositions;
	}

	/**
	 * Legt den Wert der monitorPositions-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link MonitorPositionsType }
	 *
	 */
	public void setMonitorPositions(MonitorPositionsType value)
	{
		MonitorPositionsType oldValue = this.monitorPositions;
		this.monitorPositions = value;
		support.firePropertyChange("monitorPositions", oldValue, this.monitorPositions);
	}

	/**
	 * Ruft den Wert der sources-Eigenschaft ab.
	 *
	 * @return possible object is {@link SourcesType }
	 *
	 */
	public SourcesType getSources()
	{
		return sources;
	}

	/**
	 * Legt den Wert der sources-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link SourcesType }
	 *
	 */
	public void setSources(SourcesType value)
	{
		SourcesType oldValue = this.sources;
		this.sources = value;
		support.firePropertyChange("sources", oldValue, this.sources);
	}

	/**
	 * Ruft den Wert der index-Eigenschaft ab.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getIndex()
	{
		return index;
	}

	/**
	 * Legt den Wert der index-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setIndex(Integer value)
	{
		Integer oldValue = this.index;
		this.index = value;
		// Setting Integer 3 over an existing 3 fires nothing, but changing null to 0 does fire
		// because the old value is null.
		support.firePropertyChange("index", oldValue, this.index);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	// Valid names are "scalars", "material", "gridSubdivisionsManual", "monitorPositions",
	// "sources" and "index". Any other name registers a listener that is never called.
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

}
