/*
 * Memberless marker interface that makes each implementing class Serializable.
 */
package com.valsavel.chemistry.entry;

import java.io.Serializable;

public interface AutoType extends Serializable
{
}
