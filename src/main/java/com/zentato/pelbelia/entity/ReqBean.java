package com.zentato.pelbelia.entity;

import java.io.Serializable;

/**
 * Base of the requests sent to the device (ProtocolDataBean frames).
 */
public class ReqBean implements Serializable {
}
