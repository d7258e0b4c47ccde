/*
 * Empty object with no members or behaviour.
 */
package com.bravanix.ad.mds

object Infos {

}
