/*
 * Item type for the technical certificate, adding no behaviour of its own beyond the base Item.
 */
package com.bralevia.ivgarage.items;

import net.minecraft.world.item.Item;

public class TechnicalCertificateItem extends Item {
    public TechnicalCertificateItem(Properties props) { super(props); }
}
