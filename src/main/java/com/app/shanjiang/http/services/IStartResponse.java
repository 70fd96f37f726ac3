package com.app.shanjiang.http.services;

/**
 * The start data as the start service hands it out (implemented by model.StartResponse).
 */
public interface IStartResponse {
}
