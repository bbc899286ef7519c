package com.seldelor.platform.model;

import java.io.Serializable;

/**
 * The root of the model interfaces; ModelFactory makes their objects.
 */
public interface ModelObject extends Serializable {
}
