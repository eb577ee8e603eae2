/*
 * Holds no members, fields or methods; it carries no behavior of its own.
 */
package com.ixdetix.covidenz;

class CoronaOfficeApp_ComponentTreeDeps {
}
