package de.syvalio.types.wufi1d;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The climate data of a case: one item (time, rh, te) per row.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataType", propOrder = { "item" })
public class DataType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Item")
	protected List<ItemType> item;

	/**
	 * Gets the live list of the items.
	 */
	public List<ItemType> getItem() {
		// Created on first access so rows can be added directly. Data without Item elements reads
		// as an empty list.
		if (item == null) {
			item = new ArrayList<ItemType>();
		}
		return this.item;
	}
}
