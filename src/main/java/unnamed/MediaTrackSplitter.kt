package unnamed

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * 从原始视频文件中分离纯音频文件、纯视频文件的工具类
 */
object MediaTrackSplitter {
    private fun getFrameIntervalUs(format: MediaFormat): Long {
        val fps = format.getInteger(StringDecoder.decrypt(""))
        return (1_000_000 / fps).toLong()
    }

    private fun estimateFrameIntervalUs(extractor: MediaExtractor, inputBuffer: ByteBuffer): Long {
        extractor.readSampleData(inputBuffer, 0)
        if (extractor.sampleFlags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
            extractor.advance()
        }

        extractor.readSampleData(inputBuffer, 0)
        val firstSampleTime = extractor.sampleTime
        extractor.advance()
        extractor.readSampleData(inputBuffer, 0)
        val secondSampleTime = extractor.sampleTime
        return abs((secondSampleTime - firstSampleTime))
    }

    fun extractTracks(
        inputFilePath: String,
        audioOutputFilePath: String,
        videoOutputFilePath: String
    ): Boolean {
        val extractor = MediaExtractor()
        try {
            try {
                // 设置数据源
                extractor.setDataSource(inputFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
            // 获取文件中的轨道数
            val trackCount = extractor.trackCount
            // 遍历轨道
            for (i in 0..<trackCount) {
                try {
                    // 获取当前轨道
                    val trackFormat = extractor.getTrackFormat(i)
                    val trackType = trackFormat.getString(StringDecoder.decrypt(""))
                    if (trackType != null) {
                        if (trackType.startsWith(StringDecoder.decrypt(""))) {
                            writeAudioTrack(extractor, i, audioOutputFilePath)
                        }
                        if (trackType.startsWith(StringDecoder.decrypt(""))) {
                            writeVideoTrack(extractor, i, videoOutputFilePath)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace(); return false
                }
            }
            return true
        } finally {
            // 释放资源
            extractor.release()
        }
    }

    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    fun writeVideoTrack(extractor: MediaExtractor, track: Int, outPutFile: String) {
        // 输出文件路径不能为空
        if (TextUtils.isEmpty(outPutFile)) return
        // 输出文件
        val file = File(outPutFile)
        // 如果文件存在的话删除
        if (file.exists()) file.delete()
        // 创建文件
        file.createNewFile()

        // 选择当前轨道
        extractor.selectTrack(track)
        // 轨道信息
        val format = extractor.getTrackFormat(track)
        // 帧率，解码时间戳根据帧率写入
        var frameRate: Long = 30
        // 旋转信息
        var degree = -1
        try {
            if (format.containsKey(StringDecoder.decrypt(""))) {
                frameRate =
                    format.getInteger(StringDecoder.decrypt("")).toLong()
            }

            if (format.containsKey(StringDecoder.decrypt(""))) {
                degree = format.getInteger(StringDecoder.decrypt(""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 获取复用器
        val mediaMuxer = MediaMuxer(outPutFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // 设置旋转信息
        if (degree >= 0) {
            mediaMuxer.setOrientationHint(degree)
        }
        // 添加轨道
        val videoTrackIndex = mediaMuxer.addTrack(format)
        // 开始
        mediaMuxer.start()
        // 解码信息
        val info = MediaCodec.BufferInfo()
        // 设置解码时间戳
        info.presentationTimeUs = 0
        // 读取的数据
        val inputBuffer = ByteBuffer.allocate(1024 * 1024)
        try {
            while (true) {
                val sampleSize = extractor.readSampleData(inputBuffer, 0)
                if (sampleSize > 0) {
                    info.offset = 0
                    info.size = sampleSize
                    info.flags = extractor.sampleFlags
                    // 视频的解码时间戳需要手动塞入
                    info.presentationTimeUs += 1000 * 1000 / frameRate
                    mediaMuxer.writeSampleData(videoTrackIndex, inputBuffer, info)
                    extractor.advance()
                } else break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 释放复用器
            try {
                mediaMuxer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    private fun writeAudioTrack(extractor: MediaExtractor, track: Int, outPutFile: String) {
        // 输出文件路径不能为空
        if (TextUtils.isEmpty(outPutFile)) return
        // 输出文件
        val file = File(outPutFile)
        // 有则删除重新创建
        if (file.exists()) file.delete()
        // 创建文件
        file.createNewFile()

        // 轨道信息
        val format = extractor.getTrackFormat(track)
        // 复用器
        val mediaMuxer = MediaMuxer(outPutFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // 添加轨道
        val audioTrackIndex = mediaMuxer.addTrack(format)
        // 选择轨道
        extractor.selectTrack(track)
        // 启动
        mediaMuxer.start()

        val inputBuffer = ByteBuffer.allocate(format.getInteger(StringDecoder.decrypt("")))
        // 复用信息
        val info = MediaCodec.BufferInfo()

        // 每一帧间隔的时间
        val frameInterval = try {
            getFrameIntervalUs(format)
        } catch (e: Exception) {
            estimateFrameIntervalUs(extractor, inputBuffer)
        }

        while (true) {
            val sampleSize = extractor.readSampleData(inputBuffer, 0)
            if (sampleSize < 0) break
            info.size = sampleSize
            info.offset = 0
            info.flags = extractor.sampleFlags
            info.presentationTimeUs += frameInterval
            // 写入数据
            mediaMuxer.writeSampleData(audioTrackIndex, inputBuffer, info)
            extractor.advance()
        }

        // 取消选择轨道
        extractor.unselectTrack(track)
        // 停止，释放
        mediaMuxer.stop()
        mediaMuxer.release()
    }
}
