/*
 * Declares nothing, so an instance carries no data at all.
 */
package com.elsania.eyehealth.common.entity;

public class AddressBook {
}
