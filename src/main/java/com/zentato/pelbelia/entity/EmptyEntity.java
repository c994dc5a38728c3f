/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zentato.pelbelia.entity;

public class EmptyEntity {
}
