package com.soldemex.hchjns.service

import java.io.File

// 定义文件接收监听器接口
interface FileTransferListener {
    // 接收到单个文件时回调
    fun onFileReceived(file: File, currentCount: Int)

    // 所有文件接收完成时回调
    fun onAllFilesReceived()

    // 传输失败时回调
    fun onTransferFailed(errorMsg: String)
}
